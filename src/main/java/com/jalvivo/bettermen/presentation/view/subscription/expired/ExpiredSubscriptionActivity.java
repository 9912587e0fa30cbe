/*
 * Offers three plans (lifetime, six-month and monthly) once a subscription has lapsed, and links
 * to the legal pages. Plan taps go to the presenter, which answers through the
 * ExpiredSubscriptionView callbacks. showSkuPrices fills in the prices, showPrimaryPlan and
 * showPlanSelected start a purchase through the billing repository, and showSubscriptionSuccess
 * opens CongratsActivity for a result. Purchase updates are subscribed in onStart, cleared in
 * onStop, mapped with the PurchaseMapper and handed to the presenter. Errors from both purchase
 * paths pass through forwardError. When the congrats screen returns RESULT_OK for request 101, the
 * activity opens MainActivity and finishes.
 */
package com.jalvivo.bettermen.presentation.view.subscription.expired;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.billingclient.api.Purchase;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
import com.jalvivo.bettermen.presentation.view.subscription.congrats.CongratsActivity;
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager;

import java.util.LinkedHashMap;
import java.util.Map;

import ui.base.BaseActivity;
import app.billing4.BillingRepository;
import app.billing2.RxBillingExtKt;
import app.billing3.ProductType;
import app.billing3.Purchase2;
import app.billing.BillingErrors;
import app.expiredsubscription.ExpiredSubscriptionPresenter;
import app.expiredsubscription.ExpiredSubscriptionView;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import locale.PoliciesContainer;
import locale.LegalLinksProvider;
import app.log.LogFacade;
import app.mapper.PurchaseMapper;
import app.rx.observer.LoggingCompletableObserver;
import app.base.BasePresenter;
import app.resources.ViewIds;
import app.ui.util.ColorHeightFormatter;
import app.ui.util.ViewExtensionsKt;

public final class ExpiredSubscriptionActivity extends BaseActivity implements ExpiredSubscriptionView {

    public static final Companion Companion = new Companion();
    /** The companion under the name Kotlin callers read. */
    public static final Companion factory = Companion;

    public ExpiredSubscriptionPresenter presenter;
    public BillingRepository rxBilling;
    public PurchaseMapper billingMapper;
    public LegalLinksProvider legalLinksProvider;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Holds only the purchase-updates subscription. onStop clears it rather than disposing it, so
     * the next onStart can add a new subscription to the same container.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Failures are logged and then routed through forwardError, so purchase errors reach the
     * presenter the same way that update errors do.
     */
    private void buySubscription(String subscriptionId, ProductType productType) {
        RxBillingExtKt.purchase(getRxBilling(), this, subscriptionId, productType)
                .doOnError(error -> {
                    LogFacade.INSTANCE.logMessageWithThrowable(error, "Did not manage to buy subscription");
                    forwardError(error);
                })
                .subscribe(new LoggingCompletableObserver());
    }

    private void setupClickListeners() {
        // The "only now" label sits inside the lifetime button and is always hidden on this
        // screen.
        AppCompatTextView onlyNowView = (AppCompatTextView) findCachedViewById(ViewIds.btnGetLifetimeSubscription)
                .findViewById(ViewIds.tvOnlyNow);
        ViewExtensionsKt.setGone(onlyNowView);
        findCachedViewById(ViewIds.btnGetLifetimeSubscription).setOnClickListener(this::onLifetimeClicked);
        findCachedViewById(ViewIds.btnGetSixMonthSubscription).setOnClickListener(this::onSixMonthClicked);
        findCachedViewById(ViewIds.btnGetMonthlySubscription).setOnClickListener(this::onMonthlyClicked);
        // Fetched once. The three listeners below capture this container, so they all use the same
        // links.
        PoliciesContainer policiesContainer = getPoliciesMapper().getLegalLinks();
        ((AppCompatTextView) findCachedViewById(ViewIds.tvTermsOfUse))
                .setOnClickListener(view -> openTermsAndConditions(policiesContainer));
        ((AppCompatTextView) findCachedViewById(ViewIds.tvBillingTerms))
                .setOnClickListener(view -> openBillingTerms(policiesContainer));
        ((AppCompatTextView) findCachedViewById(ViewIds.tvPrivacyPolicy))
                .setOnClickListener(view -> openPrivacyPolicy(policiesContainer));
    }

    private void onLifetimeClicked(View view) {
        getPresenter().onLifetimeSubscriptionClicked();
    }

    private void onSixMonthClicked(View view) {
        getPresenter().onSixMonthSubscriptionClicked();
    }

    private void onMonthlyClicked(View view) {
        getPresenter().onMonthlySubscriptionClicked();
    }

    private void navigateToMain() {
        startActivity(MainActivity.Companion.createIntent(this));
        finish();
    }

    private void subscribeToPurchases() {
        // Each purchase update is converted to a Purchase2 before the presenter sees it.
        Function1<Purchase, Unit> onPurchase = purchase -> {
            Purchase2 mappedPurchase = getBillingMapper().mapPurchase(purchase);
            getPresenter().handlePurchase(mappedPurchase);
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onError = error -> {
            forwardError(error);
            return Unit.INSTANCE;
        };
        // The callbacks given to purchaseUpdates do the real handling, and the handlers given to
        // subscribe do nothing. Adding the result to disposables lets onStop end it.
        disposables.add(RxBillingExtKt.purchaseUpdates(getRxBilling(), onPurchase, onError)
                .subscribe(NoOpPurchaseHandler.INSTANCE::invoke, NoOpErrorHandler.INSTANCE::invoke));
    }

    private void forwardError(Throwable error) {
        // An AuthRequiredException is treated as a dismissal. Every other throwable is reported
        // through onPurchaseError.
        if (error instanceof BillingErrors.AuthRequiredException) {
            getPresenter().onDismissed();
        } else {
            getPresenter().onPurchaseError(error);
        }
    }

    /**
     * Each of the three open methods passes a localized title and the matching URL from the
     * container to openWebPage.
     */
    private void openBillingTerms(PoliciesContainer policiesContainer) {
        ColorHeightFormatter.INSTANCE.openWebPage(this,
                getString(R.string.billing_terms),
                policiesContainer.getBillingTermsUrl()
        );
    }

    private void openPrivacyPolicy(PoliciesContainer policiesContainer) {
        ColorHeightFormatter.INSTANCE.openWebPage(this,
                getString(R.string.web_view_privacy_policy),
                policiesContainer.getPrivacyPolicyUrl()
        );
    }

    private void openTermsAndConditions(PoliciesContainer policiesContainer) {
        ColorHeightFormatter.INSTANCE.openWebPage(this,
                getString(R.string.web_view_terms_and_conditions),
                policiesContainer.getTermsOfUseUrl()
        );
    }

    @Override
    public void showPrimaryPlan(String subscriptionId) {
        // The primary plan is bought as a one-time in-app product. The secondary plan at
        // showPlanSelected is a subscription.
        buySubscription(subscriptionId, ProductType.INAPP);
    }

    public View findCachedViewById(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    public final PurchaseMapper getBillingMapper() {
        return billingMapper;
    }

    public final LegalLinksProvider getPoliciesMapper() {
        return legalLinksProvider;
    }

    public final ExpiredSubscriptionPresenter getPresenter() {
        return presenter;
    }

    public final BillingRepository getRxBilling() {
        return rxBilling;
    }

    @Override
    public void showPlanSelected(String subscriptionId) {
        buySubscription(subscriptionId, ProductType.SUBSCRIPTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used by showSubscriptionSuccess. Any other code, or a result
        // other than RESULT_OK, leaves this screen open.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            navigateToMain();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expired_subscription);
        App.Companion.getInstance().getViewModelComponent().inject(this);

        // Registered as a lifecycle observer right after injection, because getRxBilling returns
        // the injected field.
        getLifecycle().addObserver(new BillingConnectionManager<>(getRxBilling()));

        getPresenter().bindView(this);
        // Called after bindView, so the presenter already has a view when it starts loading
        // prices.
        getPresenter().loadSkuDetails();

        // Runs after injection, because the legal links come from the injected provider.
        setupClickListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the clear in onStop, so only one updates subscription is active while the
        // screen is started.
        subscribeToPurchases();
    }

    @Override
    protected void onStop() {
        disposables.clear();
        super.onStop();
    }

    @Override
    public void showSubscriptionSuccess(String purchasedSubscriptionId) {
        // Source 6 makes CongratsActivity fall to its default label, btn_got_it. The result
        // returns to onActivityResult under request code 101.
        startActivityForResult(CongratsActivity.Companion.createIntent(this, 6, purchasedSubscriptionId), 101);
    }

    /**
     * Each price is formatted through a localized string and written into a text view nested
     * inside its plan button. The monthly price goes into tvTrialPrice, using the three-day trial
     * wording.
     */
    @Override
    public void showSkuPrices(String lifetimePrice, String monthlyPrice, String sixMonthPrice) {
        ((AppCompatTextView) findCachedViewById(ViewIds.btnGetLifetimeSubscription).findViewById(ViewIds.tvLifetimePrice))
                .setText(getString(R.string.subscription_one_time_payment_localized, lifetimePrice));
        ((AppCompatTextView) findCachedViewById(ViewIds.btnGetMonthlySubscription).findViewById(ViewIds.tvTrialPrice))
                .setText(getString(R.string.subscription_3_day_trial_price_localized, monthlyPrice));
        ((AppCompatTextView) findCachedViewById(ViewIds.btnGetSixMonthSubscription).findViewById(ViewIds.tvSixMonthsPrice))
                .setText(getString(R.string.subscription_6_months_price_localized, sixMonthPrice));
    }

    @Override
    public BasePresenter<?> providePresenter() {
        return getPresenter();
    }

    /**
     * The factory under a name Kotlin callers reach: the field and the nested class both named
     * Companion hide createIntent from them.
     */
    public static Intent newIntent(Context context) {
        // Delegates to the nested class, so both entry points build the same Intent.
        return Companion.createIntent(context);
    }

    public static final class Companion {

        private Companion() {
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, ExpiredSubscriptionActivity.class);
        }
    }
}
