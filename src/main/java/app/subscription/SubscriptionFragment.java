/*
 * Shows the onboarding gift offer for a yearly subscription and connects its buttons, back press
 * and billing events to SubscriptionPresenter. Dependencies are injected in initViews, the billing
 * connection follows the fragment lifecycle, and onViewCreated binds the presenter, requests
 * prices and wires the controls. While started, the fragment listens to purchase updates, maps
 * each purchase and passes it to the presenter. Billing errors go through handleError, which
 * separates authentication-required errors from the rest. Views are found through a per-fragment
 * cache that is emptied when the view is destroyed.
 */
package app.subscription;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;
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
import app.ui.util.LegalTextKt;

import app.billing.BillingErrors;

import com.obvibex.betterdesign.views.pulsating.PulsatingButtonView;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import locale.PoliciesContainer;
import locale.LegalLinksProvider;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionFragment extends OnboardingFragment implements SubscriptionView {

    /**
     * These four fields are set from outside, for example by SubscriptionFragmentInjector. They
     * stay null until injected, and each getter below returns its field unchanged.
     */
    public LegalLinksProvider policiesMapper;
    public PurchaseMapper billingMapper;
    public BillingRepository rxBilling;
    public SubscriptionPresenter presenter;
    /**
     * Maps view id to the View found for it; findViewCached fills it and clearViews empties it.
     */
    public Map<Integer, View> viewsById4;

    /**
     * Holds the purchase-update subscription between onStart and onStop; clear disposes it but
     * leaves the container usable for the next start.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SubscriptionFragment() {
        viewsById4 = new LinkedHashMap<>();
    }

    @Override
    protected void initViews() {
        // Injection is triggered from this base-class hook, so the dependency fields are filled
        // only once the base class calls initViews.
        App.Companion.getInstance().getServiceComponent().injectSubscriptionFragment(this);
    }

    @Override
    public int getStepIndex() {
        // Fixed position of this screen in the onboarding progress indicator, passed to
        // setProgressStep in onViewCreated.
        return 13;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer ties the billing connection to this fragment's lifecycle. It reads
        // rxBilling here, so injection must already have happened before onCreate.
        getLifecycle().addObserver(new BillingConnectionManager<>(getRxBilling()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_subscription_main, container, false);
    }

    @NonNull
    @Override
    protected BasePresenter<SubscriptionView> createPresenter() {
        // Returns the injected presenter instead of creating one, so the base class and this
        // fragment share one SubscriptionPresenter.
        return getPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final OnboardingNavigator navigator = getContainer();
        // The navigator may be absent; the progress step is then skipped.
        if (navigator != null) {
            navigator.setProgressStep(getStepIndex());
        }

        final SubscriptionPresenter presenter = getPresenter();
        // The view is bound before loadSkuDetails so the presenter has a view to call showPrices
        // on when prices arrive.
        presenter.bindView(this);
        presenter.loadSkuDetails();

        setupViews();
    }

    private void setupViews() {
        // findViewCached can return null, so each setup call here assumes the inflated layout
        // contains that id.
        final AppCompatImageView closeIcon = (AppCompatImageView) findViewCached(ViewIds.ivClose);
        closeIcon.setOnClickListener(v -> getPresenter().onGiftDismissed());

        final LegalLinksProvider policies = getPoliciesMapper();
        final PoliciesContainer legalLinks = policies.getLegalLinks();

        final AppCompatTextView legalTextView = (AppCompatTextView) findViewCached(ViewIds.legalTextView);
        LegalTextKt.setLegalLinks(legalTextView, legalLinks);

        final TextView oldPrice = (TextView) findViewCached(ViewIds.oldPriceTextView);
        // setPaintFlags replaces all paint flags with just the strike-through flag, marking the
        // old price as crossed out.
        oldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        final FragmentActivity activity = requireActivity();
        final OnBackPressedDispatcher backPress = activity.getOnBackPressedDispatcher();
        // Registered with this fragment as lifecycle owner, the callback is active only while the
        // fragment is at least started and is dropped when the fragment is destroyed.
        backPress.addCallback(this, new BackPressCallback(true, this));

        final PulsatingButtonView buyButton = (PulsatingButtonView) findViewCached(ViewIds.buyButton);
        // Buy taps go to the presenter, which tracks the click and calls back buySubscription with
        // the SKU id held in its view model.
        buyButton.setOnClickListener(v -> getPresenter().onGiftConfirmed());
    }

    @Override
    public void showPrices(@NonNull String oldPriceText,
                           @NonNull String newPriceText) {
        final TextView newPrice = (TextView) findViewCached(ViewIds.newPriceTextView);
        newPrice.setText(newPriceText);

        final TextView oldPrice = (TextView) findViewCached(ViewIds.oldPriceTextView);
        oldPrice.setText(oldPriceText);

        // The subscription info text is built from the new price and the legal links; the old
        // price plays no part in it.
        final AppCompatTextView legalTextView = (AppCompatTextView) findViewCached(ViewIds.subscriptionInfoTextView);
        final LegalLinksProvider policies = getPoliciesMapper();
        final PoliciesContainer links = policies.getLegalLinks();
        LegalTextKt.setOneYearOfferText(
                legalTextView,
                requireContext(),
                newPriceText,
                links
        );
    }

    @Override
    public void onStart() {
        super.onStart();

        subscribeToPurchases();
    }

    private void subscribeToPurchases() {
        // Each onStart adds a new subscription and onStop clears it, so purchases are handled only
        // while started. The real work happens in the callbacks given to purchaseUpdates; the
        // subscribe handlers ignore emitted items and errors.
        disposables.add(
                RxBillingExtKt.purchaseUpdates(getRxBilling(),
                        purchase -> {
                            // Each billing purchase is mapped to Purchase2 before the presenter
                            // completes it, records analytics and hands it to the subscription use
                            // case.
                            final Purchase2 payment = getBillingMapper().mapPurchase(purchase);
                            getPresenter().completePurchase(payment);
                            return Unit.INSTANCE;
                        },
                        error -> {
                            forwardError(this, error);
                            return Unit.INSTANCE;
                        }
                )
                        .subscribe(purchase -> EmptyPurchaseConsumer.INSTANCE.invoke(purchase),
                                error -> ErrorIgnorer.INSTANCE.invoke(error))
        );
    }

    @Override
    public void showPurchaseSuccess() {
        final OnboardingNavigator navigator = getContainer();
        if (navigator != null) {
            // A completed purchase ends the onboarding flow through the navigator, if one is
            // present.
            navigator.finishFlow();
        }
    }

    @Override
    public void onStop() {
        // Clearing before super.onStop keeps purchase callbacks from reaching the presenter after
        // the fragment stops.
        disposables.clear();

        super.onStop();
    }

    @Override
    public void closeFlow() {
        // Dismissing the offer asks the navigator to show its retry step instead of finishing the
        // flow.
        final OnboardingNavigator navigator = getContainer();
        if (navigator != null) {
            navigator.showRetry();
        }
    }

    @Override
    public void buySubscription(@NotNull String skuId) {
        // Starts the store purchase flow for the SKU as a subscription. Success is not handled
        // here; it arrives through the purchase-update stream. Errors are logged with a message
        // and then passed to handleError.
        RxBillingExtKt.purchase(
                getRxBilling(),
                requireActivity(),
                skuId,
                ProductType.SUBSCRIPTION
        )
                .doOnError(error -> {
                    LogFacade.INSTANCE.logMessageWithThrowable(
                            error, "Did not manage to buy subscription");
                    forwardError(this, error);
                })
                .subscribe(new LoggingCompletableObserver());
    }

    private void handleError(Throwable error) {
        // Authentication-required errors are tracked as a cancelled purchase via onGiftShown;
        // every other error is tracked as a purchase error and sent to the remote logger.
        if (error instanceof BillingErrors.AuthRequiredException) {
            getPresenter().onGiftShown();
        } else {
            getPresenter().handleError(error);
        }
    }

    /**
     * Returns the cached view for id, or searches the current root view and caches the result when
     * found. Misses are not cached, so a later call retries, and without a root view the result is
     * null.
     */
    public View findViewCached(int id) {
        Map<Integer, View> targetMap = this.viewsById4;
        View cachedView = targetMap.get(id);

        if (cachedView == null) {
            final View parent = getView();
            if (parent != null) {
                cachedView = parent.findViewById(id);
                if (cachedView != null) {
                    targetMap.put(id, cachedView);
                }
            }
        }

        return cachedView;
    }

    public final PurchaseMapper getBillingMapper() {
        return billingMapper;
    }

    public final LegalLinksProvider getPoliciesMapper() {
        return policiesMapper;
    }

    public final SubscriptionPresenter getPresenter() {
        return presenter;
    }

    public final BillingRepository getRxBilling() {
        return rxBilling;
    }

    @Override
    public void clearViews() {
        // Runs from onDestroyView so views from an old hierarchy are not returned after the view
        // is recreated.
        viewsById4.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        clearViews();
    }

    public static final class Companion {
        /**
         * Creates a fragment with no arguments; dependencies still come from injection.
         */
        public SubscriptionFragment newInstance() {
            return new SubscriptionFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static bridge through which this class's lambdas reach the private handleError.
     */
    public static final void forwardError(SubscriptionFragment this$0, Throwable error) {
        this$0.handleError(error);
    }

    public static final Companion Companion = new Companion(null);
}
