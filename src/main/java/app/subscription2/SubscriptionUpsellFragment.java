/*
 * Shows the onboarding upsell screen with a plan list, a perk list, a subscribe button, three
 * legal links and a close action. Plan taps, subscribe and close go to the injected presenter,
 * which answers through the SubscriptionUpsellView methods here; legal links open web pages
 * directly. Dependencies are set by field injection and must be present before onCreate, which
 * already reads the billing repository. onViewCreated binds the presenter and requests data,
 * onStart subscribes to billing purchase updates and onStop clears that subscription. Views found
 * by id are cached in viewCache until the view is destroyed.
 */
package app.subscription2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.obvibex.betterdesign.views.pulsating.PulsatingButtonView;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager;

import app.base.BasePresenter;
import app.billing.BillingErrors;
import app.billing2.RxBillingExtKt;
import app.billing3.ProductType;
import app.billing3.Purchase2;
import app.billing4.BillingRepository;
import app.log.LogFacade;
import app.mapper.PurchaseMapper;
import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingNavigator;
import app.resources.ViewIds;
import app.rx.observer.LoggingCompletableObserver;
import app.ui.util.ColorHeightFormatter;
import app.upsell.UpsellItem;
import app.upsell.UpsellPerk;

import io.reactivex.Flowable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import locale.LegalLinksProvider;
import locale.PoliciesContainer;

/**
 * Screen where user can choose all subscription plans and purchase them.
 */
public final class SubscriptionUpsellFragment extends OnboardingFragment implements SubscriptionUpsellView {
    /**
     * Creates new fragments through create(); the marker argument of the public constructor is
     * ignored.
     */
    public static final Companion factory = new Companion(null);

    public BillingRepository rxBilling;
    public LegalLinksProvider policiesMapper;
    public PurchaseMapper billingMapper;
    public SubscriptionUpsellPresenter presenter;
    /**
     * Caches views found under getView() by id; it is cleared in clearViews so that a recreated
     * view hierarchy is looked up again.
     */
    public Map<Integer, View> viewCache;

    private final PlanUpsellAdapter upsellAdapter;
    private final PerkAdapter perksAdapter;
    private io.reactivex.disposables.Disposable billingDisposable;
    /**
     * Holds the purchase-updates subscription made in onStart; onStop clears it, which disposes it
     * and leaves the container reusable for the next start.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public SubscriptionUpsellFragment() {
        viewCache = new LinkedHashMap<>();
        // Runs when a plan row is tapped and forwards that UpsellItem to the presenter;
        // getPresenter throws if this fires before injection.
        upsellAdapter = new PlanUpsellAdapter(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            getPresenter().selectItem((UpsellItem) it);
            return Unit.INSTANCE;
        });
        perksAdapter = new PerkAdapter();
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Each successful purchase is mapped to a Purchase2 and passed to onPurchased, and each error
     * passed to the error callback goes through handleError, so the presenter sees both outcomes.
     */
    private final void observePurchases() {
        Flowable updates = RxBillingExtKt.observeUpdates(getRxBilling(), (Purchase purchase) -> {
            Intrinsics.checkNotNullParameter(purchase, "purchase");
            Purchase2 plan = getBillingMapper().mapPurchase(purchase);
            getPresenter().onPurchased(plan);
            return Unit.INSTANCE;
        }, (Throwable error) -> {
            Intrinsics.checkNotNullParameter(error, "error");
            handleError(error);
            return Unit.INSTANCE;
        });
        // The stream is subscribed with consumers that do nothing, because the real handling is in
        // the callbacks above; keeping the subscription in disposables ties its lifetime to
        // onStart and onStop.
        disposables.add(updates.subscribe(o1 -> invokeCallback(NoOpPurchaseHandler.INSTANCE, o1),
                o1 -> invokeCallback(NoOpErrorHandler.INSTANCE, o1)));
    }

    /**
     * Calls a one-argument Kotlin function with the given value; f must be non-null, otherwise the
     * null check throws before the call.
     */
    private static void invokeCallback(Function1 f, final Object p0) {
        Intrinsics.checkNotNullParameter(f, "$tmp0");
        f.invoke(p0);
    }

    /**
     * An AuthRequiredException counts as a cancelled purchase and is tracked as such; any other
     * throwable is reported to the presenter as a purchase error.
     */
    private final void handleError(Throwable error) {
        if (error instanceof BillingErrors.AuthRequiredException) {
            getPresenter().onPurchaseCancelled();
        } else {
            getPresenter().onPurchaseError(error);
        }
    }

    /**
     * Opens the billing terms URL from the container in a web page titled with the billing_terms
     * string; requireContext throws if the fragment is not attached.
     */
    private final void openBillingTerms(PoliciesContainer policiesContainer) {
        ColorHeightFormatter formatter = ColorHeightFormatter.instance;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String string = getString(R.string.billing_terms);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.billing_terms)");
        formatter.openWebPage(requireContext, string, policiesContainer.getBillingTerms());
    }

    /**
     * Same as openBillingTerms, but for the privacy policy URL and its title string.
     */
    private final void openPrivacyPolicy(PoliciesContainer policiesContainer) {
        ColorHeightFormatter formatter = ColorHeightFormatter.instance;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String string = getString(R.string.web_view_privacy_policy);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.web_view_privacy_policy)");
        formatter.openWebPage(requireContext, string, policiesContainer.getPrivacyPolicy());
    }

    /**
     * Same as openBillingTerms, but for the terms and conditions URL and its title string.
     */
    private final void openTermsAndConditions(PoliciesContainer policiesContainer) {
        ColorHeightFormatter formatter = ColorHeightFormatter.instance;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String string = getString(R.string.web_view_terms_and_conditions);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.web_view_terms_and_conditions)");
        formatter.openWebPage(requireContext, string, policiesContainer.getTermsAndConditions());
    }

    /**
     * Needs the view to exist, because every cast result of findCachedView is used directly and a
     * null lookup would throw; onViewCreated calls it last.
     */
    private final void setupViews() {
        ((RecyclerView) findCachedView(ViewIds.rvUpsellItems)).setAdapter(upsellAdapter);
        ((RecyclerView) findCachedView(ViewIds.rvUpsellItems)).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) findCachedView(ViewIds.rvPerks)).setAdapter(perksAdapter);
        ((RecyclerView) findCachedView(ViewIds.rvPerks)).setItemAnimator(new DefaultItemAnimator());

        ((PulsatingButtonView) findCachedView(ViewIds.btnSubscribe)).setOnClickListener(view -> {
            getPresenter().subscribe();
        });

        // The legal links are read once per view setup and captured by the three click listeners
        // below, so later changes in the provider are not seen until the view is set up again.
        PoliciesContainer policiesContainer = getPoliciesMapper().getLegalLinks();
        ((AppCompatTextView) findCachedView(ViewIds.tvTermsAndConditions)).setOnClickListener(view -> {
            openTermsAndConditions(policiesContainer);
        });

        ((AppCompatTextView) findCachedView(ViewIds.tvBillingTerms)).setOnClickListener(view -> {
            openBillingTerms(policiesContainer);
        });

        ((AppCompatTextView) findCachedView(ViewIds.tvPrivacyPolicy)).setOnClickListener(view -> {
            openPrivacyPolicy(policiesContainer);
        });

        ((Toolbar) findCachedView(ViewIds.toolbar)).setNavigationOnClickListener(view -> {
            getPresenter().close();
        });
    }

    /**
     * Moves on to the paywall step after a purchase; with no navigator the call does nothing.
     */
    @Override
    public void onPurchaseSuccess() {
        OnboardingNavigator navigator = getNavigator();
        if (navigator != null) {
            navigator.showPaywall();
        }
    }

    /**
     * Moves to the loading step when the user closes the screen; with no navigator the call does
     * nothing.
     */
    @Override
    public void close() {
        OnboardingNavigator navigator = getNavigator();
        if (navigator != null) {
            navigator.showLoading();
        }
    }

    @Override
    public void showUpsellItems(List<UpsellItem> upsellItems) {
        Intrinsics.checkNotNullParameter(upsellItems, "upsellItems");
        // submitList diffs against the current list and applies only the changes, so a list that
        // differs only in its selection flag rebinds just the affected rows.
        upsellAdapter.submitList(upsellItems);
    }

    @Override
    public void showPerks(List<UpsellPerk> perks) {
        Intrinsics.checkNotNullParameter(perks, "perks");
        perksAdapter.submitList(perks);
    }

    @Override
    protected void initViews() {
        // Fills rxBilling, policiesMapper, billingMapper and presenter through the service
        // component, which uses SubscriptionUpsellInjector's setters.
        App.companion.getInstance().getServiceComponent().injectSubscriptionUpsellContract(this);
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        // Returns the injected presenter, so injection must have happened before the base class
        // asks for it.
        return getPresenter();
    }

    @Override
    public int getStepIndex() {
        return 11;
    }

    /**
     * Returns the cached view for the id or finds it under getView(); it returns null while there
     * is no view, and a missed id is not cached, so it is searched again on each call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Each of the getters below returns its injected field or throws
     * UninitializedPropertyAccessException naming the property, so the return null after the throw
     * is never reached.
     */
    public final PurchaseMapper getBillingMapper() {
        PurchaseMapper mapper = billingMapper;
        if (mapper != null) {
            return mapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingMapper");
        return null;
    }

    public final LegalLinksProvider getPoliciesMapper() {
        LegalLinksProvider mapper = policiesMapper;
        if (mapper != null) {
            return mapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("policiesMapper");
        return null;
    }

    public final SubscriptionUpsellPresenter getPresenter() {
        SubscriptionUpsellPresenter current = presenter;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final BillingRepository getRxBilling() {
        BillingRepository billing = rxBilling;
        if (billing != null) {
            return billing;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rxBilling");
        return null;
    }

    @Override
    public void clearViews() {
        // Drops references to the destroyed view hierarchy so later lookups do not return stale
        // views.
        viewCache.clear();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The BillingConnectionManager observes this fragment's lifecycle; getRxBilling throws
        // here if injection has not happened yet.
        getLifecycle().addObserver(new BillingConnectionManager<>(getRxBilling()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_subscription_upsell, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026upsell, container, false)");
        return view;
    }

    @Override
    public void onDestroyView() {
        io.reactivex.disposables.Disposable disposable = billingDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
        // Runs after super.onDestroyView so that no cached view is looked up again once the
        // hierarchy is gone.
        clearViews();
    }

    @Override
    public void buySubscription(String subscriptionId) {
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
        BillingRepository billing = getRxBilling();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Starts a subscription-type purchase for the given id against the current activity;
        // requireActivity throws if the fragment is detached.
        io.reactivex.Completable purchaseObservable = RxBillingExtKt.purchase(billing, activity, subscriptionId, ProductType.SUBSCRIPTION);

        // Logs the failure and sends it through handleError, so an authentication error is tracked
        // as a cancellation and any other error as a purchase error.
        Function1<Throwable, Unit> logError = it -> {
            LogFacade.INSTANCE.logMessageWithThrowable(it, "Did not manage to buy subscription");
            Intrinsics.checkNotNullExpressionValue(it, "error");
            handleError(it);
            return Unit.INSTANCE;
        };

        // The error callback runs on failure before LoggingCompletableObserver receives the error.
        purchaseObservable.doOnError(p0 -> invokeCallback(logError, p0)).subscribe(new LoggingCompletableObserver());
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new purchase-updates subscription is made on every start and removed in onStop, so
        // only one is active while the fragment is started.
        observePurchases();
    }

    @Override
    public void onStop() {
        disposables.clear();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // bindView must come first because onViewShown, loadUpsellItems and showPerks reach the
        // view through getView() and skip updates when no view is bound; setupViews runs last,
        // once the view exists, to attach adapters and listeners.
        SubscriptionUpsellPresenter needs = getPresenter();
        needs.bindView(this);
        needs.onViewShown();
        needs.loadUpsellItems();
        needs.showPerks();
        setupViews();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SubscriptionUpsellFragment create() {
            return new SubscriptionUpsellFragment();
        }
    }
}
