/*
 * Runs a subscription sale screen as the view half of a SubscriptionPresenter. The presenter
 * drives the screen through the SubscriptionView callbacks: it shows the old and new prices,
 * starts a purchase, shows the congrats screen or closes. The screen in turn reports clicks,
 * returns from other screens and billing results back to the presenter. Purchase updates from the
 * injected BillingRepository are mapped to Purchase2 and handed to the presenter. Fields are
 * injected in onCreate, purchase updates are subscribed in onStart and released in onStop, and
 * prices are reloaded in every onResume.
 */
package com.jalvivo.bettermen.presentation.view.subscription.forsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.BasePresenter;
import app.billing2.RxBillingExtKt;
import app.billing3.ProductType;
import app.billing3.Purchase2;
import app.billing4.BillingRepository;
import app.billing.BillingErrors;
import app.log.LogFacade;
import app.mapper.PurchaseMapper;
import app.resources.ViewIds;
import app.rx.observer.LoggingCompletableObserver;
import app.ui.util.LegalTextKt;
import utils.ViewUtils;
import ui.base.BaseActivity;

import com.android.billingclient.api.Purchase;
import com.obvibex.betterdesign.views.pulsating.PulsatingButtonView;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.subscription.congrats.CongratsActivity;
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import locale.LegalLinksProvider;
import locale.PoliciesContainer;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import subscription2.SaleAnalytics;
import subscription2.SubscriptionPresenter;
import subscription2.SubscriptionView;

public final class SubscriptionActivity extends BaseActivity implements SubscriptionView {

    public static final Companion companion = new Companion(null);

    /**
     * Holds only the purchase-updates subscription made in observePurchases; clearing it in onStop
     * lets each onStart subscribe again without stacking listeners.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * This and the next three dependencies stay null until the inject call in onCreate; their
     * getters throw if one is read earlier.
     */
    public SubscriptionPresenter presenter;

    public SaleAnalytics auxiliaryPresenter;

    public BillingRepository rxBilling;

    public LegalLinksProvider policiesMapper;

    public PurchaseMapper billingMapper;

    /**
     * Maps a view id to its view so each id is looked up with findViewById at most once after it
     * is found; see findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, String screenSource) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(screenSource, "screenSource");
            Intent intent = new Intent(context, SubscriptionActivity.class);
            // The key "screeSource" must match the one read in onCreate, which rejects a launch
            // without it.
            intent.putExtra("screeSource", screenSource);
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_main);
        // Must run before the next line, because getRxBilling throws while rxBilling is still
        // unset.
        App.companion.getInstance().getViewModelComponent().inject(this);
        // Ties the billing connection to this activity's lifecycle through the shared repository
        // instance.
        getLifecycle().addObserver(new BillingConnectionManager<>(getRxBilling()));
        String extra = getIntent().getStringExtra("screeSource");
        if (extra == null) {
            // A launch that skips createIntent and so lacks the source extra fails here before the
            // presenter is attached.
            throw new IllegalArgumentException("Required value was null.");
        }
        Intrinsics.checkNotNullExpressionValue(extra, "requireNotNull(intent.ge…SCRIPTION_SCREEN_SOURCE))");
        // The presenter is attached with the screen source before it is told the view is resumed,
        // so it has its view and source when onViewResumed runs.
        getSubscriptionPresenter().attach(this, extra);
        getSubscriptionPresenter().onViewResumed();
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Prices are fetched on every resume, so returning from the billing or congrats screen
        // refreshes them.
        getSubscriptionPresenter().loadSkuDetails();
    }

    @Override
    protected void onStart() {
        super.onStart();
        observePurchases();
    }

    @Override
    protected void onStop() {
        this.disposables.clear();
        super.onStop();
    }

    @Override
    public void finishScreen() {
        // -1 is Activity.RESULT_OK, while navigateToMain below finishes with 0, RESULT_CANCELED,
        // so the caller can tell the two exits apart.
        setResult(-1);
        finish();
    }

    @Override
    public void navigateToMain() {
        setResult(0);
        finish();
    }

    @Override
    public void showPurchaseResult(int type, String subscriptionId) {
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
        // Request code 102 brings control back to onActivityResult, which then always calls
        // onReturnedAfterPurchase.
        startActivityForResult(CongratsActivity.factory.createIntent(this, type, subscriptionId), 102);
    }

    @Override
    public void showPlanDetails(String subscriptionId) {
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
        // The presenter reaches this method to start the billing flow for the given subscription
        // id; the buy button itself only notifies the presenter.
        startPurchase(subscriptionId);
    }

    @Override
    public void showSkuPrices(String oldPrice, String newPrice) {
        Intrinsics.checkNotNullParameter(oldPrice, "oldPrice");
        Intrinsics.checkNotNullParameter(newPrice, "newPrice");
        ((TextView) findCachedView(ViewIds.newPriceTextView)).setText(newPrice);
        ((TextView) findCachedView(ViewIds.oldPriceTextView)).setText(oldPrice);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ViewIds.subscriptionInfoTextView);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "subscriptionInfoTextView");
        // The offer text is rebuilt from the new price and the current legal links each time
        // prices arrive.
        LegalTextKt.setOneYearOfferText(appCompatTextView, this, newPrice, getPoliciesMapper().getLegalLinks());
    }

    private final void startPurchase(String skuId) {
        // Builds a Completable that launches the store purchase for skuId as a subscription from
        // this activity.
        Completable purchase = RxBillingExtKt.purchase(getRxBilling(), this, skuId, ProductType.SUBSCRIPTION);
        Function1 onPurchaseError = new Function1() {
            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                LogFacade.broadcaster.logMessageWithThrowable(error, "Did not manage to buy subscription");
                SubscriptionActivity subscriptionActivity = SubscriptionActivity.this;
                Intrinsics.checkNotNullExpressionValue(error, "error");
                subscriptionActivity.handleBillingError(error);
            }
        };
        // Errors are logged and passed to handleBillingError in doOnError. The
        // LoggingCompletableObserver is the terminal subscriber, and this subscription is not
        // added to disposables.
        purchase.doOnError(error -> startPurchase$lambda(onPurchaseError, error))
                .subscribe(new LoggingCompletableObserver());
    }

    private static final void startPurchase$lambda(Function1 function1, Object p1) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p1);
    }

    private final void observePurchases() {
        // Each purchase reported by the billing library is converted with billingMapper and passed
        // to onPurchaseSuccess.
        Function1 onNewPurchase = new Function1() {
            @Override
            public Object invoke(Object p1) {
                invoke((Purchase) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Purchase purchase) {
                Intrinsics.checkNotNullParameter(purchase, "purchase");
                Purchase2 skuPurchase = SubscriptionActivity.this.getBillingMapper().mapPurchase(purchase);
                SubscriptionActivity.this.getSubscriptionPresenter().onPurchaseSuccess(skuPurchase);
            }
        };
        Function1 onPurchaseStatusError = new Function1() {
            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                SubscriptionActivity.this.handleBillingError(error);
            }
        };
        CompositeDisposable compositeDisposable = this.disposables;
        // The callbacks are given to purchaseUpdates itself, so a plain subscribe() is enough to
        // start delivery.
        Disposable subscription = RxBillingExtKt.purchaseUpdates(getRxBilling(), onNewPurchase,
                onPurchaseStatusError)
                .subscribe();
        compositeDisposable.add(subscription);
    }

    private final void handleBillingError(Throwable error) {
        // When authentication is required the presenter is sent back through onBuyClicked; every
        // other error goes to onPurchaseError.
        if (error instanceof BillingErrors.AuthRequiredException) {
            getSubscriptionPresenter().onBuyClicked();
        } else {
            getSubscriptionPresenter().onPurchaseError(error);
        }
    }

    private final void setupViews() {
        PoliciesContainer policiesLinks = getPoliciesMapper().getLegalLinks();
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ViewIds.legalTextView);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "legalTextView");
        LegalTextKt.setLegalLinks(appCompatTextView, policiesLinks);
        ((PulsatingButtonView) findCachedView(ViewIds.buyButton)).setOnClickListener(view -> setupViews$lambda$0(this, view));
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(ViewIds.ivClose);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivClose");
        // Places the close icon using the start and top margin dimensions; the remaining arguments
        // are passed through unchanged.
        ViewUtils.setMarginsWithDefaults(appCompatImageView, getResources().getDimensionPixelOffset(R.dimen.close_margin_start),
                getResources().getDimensionPixelOffset(R.dimen.close_margin_top), 0, 0, 12, null);
        ((AppCompatImageView) findCachedView(ViewIds.ivClose)).setOnClickListener(view -> setupViews$lambda$1(this, view));
        // Strike through the old price
        ((TextView) findCachedView(ViewIds.oldPriceTextView)).setPaintFlags(16);
    }

    /**
     * The buy button's click handler; it calls onScreenLoaded on the presenter rather than
     * starting a purchase here.
     */
    private static final void setupViews$lambda$0(SubscriptionActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getSubscriptionPresenter().onScreenLoaded();
    }

    /**
     * The close icon's click handler; it routes to the presenter's onBackPressed, not to this
     * activity's onBackPressed.
     */
    private static final void setupViews$lambda$1(SubscriptionActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getSubscriptionPresenter().onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, requestCode 101 with resultCode 0 leaves this false and the presenter is
        // not told. Code 101 with -1, or code 102 with any result, sets it true. Any other request
        // code is ignored.
        boolean requestResult = false;
        switch (requestCode) {
            case 101:
                if (resultCode == -1) {
                    requestResult = true;
                }
                break;
            // 102 is the congrats screen started from showPurchaseResult
            case 102:
                requestResult = true;
                break;
        }
        if (requestResult) {
            getSubscriptionPresenter().onReturnedAfterPurchase();
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter is told about the close before the activity's default back handling runs.
        getSubscriptionPresenter().onClose();
        super.onBackPressed();
    }

    /**
     * This getter and the three below return the injected field or throw an uninitialized-property
     * exception; the return null after the throw is never reached.
     */
    public final SubscriptionPresenter getSubscriptionPresenter() {
        SubscriptionPresenter subscriptionPresenter = this.presenter;
        if (subscriptionPresenter != null) {
            return subscriptionPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final BillingRepository getRxBilling() {
        BillingRepository billingRepository = this.rxBilling;
        if (billingRepository != null) {
            return billingRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rxBilling");
        return null;
    }

    public final LegalLinksProvider getPoliciesMapper() {
        LegalLinksProvider legalLinksProvider = this.policiesMapper;
        if (legalLinksProvider != null) {
            return legalLinksProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("policiesMapper");
        return null;
    }

    public final PurchaseMapper getBillingMapper() {
        PurchaseMapper purchaseMapper = this.billingMapper;
        if (purchaseMapper != null) {
            return purchaseMapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingMapper");
        return null;
    }

    /**
     * For example, the first call for legalTextView stores the found view and later calls return
     * it from the map. An id whose view is not found is not stored, so each later call searches
     * again and returns null again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View v = findViewById(id);
            if (v == null) {
                return null;
            }
            map.put(Integer.valueOf(id), v);
            view = v;
        }
        return view;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        // Gives the base activity the same presenter instance as getSubscriptionPresenter.
        return getSubscriptionPresenter();
    }
}
