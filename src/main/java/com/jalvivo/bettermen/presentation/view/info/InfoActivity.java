/*
 * Shows a subscription info screen with three fixed benefit sections, a list of common questions,
 * legal links and a continue button, and drives the purchase flow through the injected
 * subscription presenter. onCreate inflates the binding, injects dependencies, registers a billing
 * lifecycle observer and wires the listeners. It then starts the animations, binds the presenter
 * and asks it to load product details. The presenter calls back through the SubscriptionView
 * methods: showPrice fills the trial text, showSelectedPeriod starts a purchase, and
 * onPurchaseSuccess opens the congrats screen. Purchases from the updates stream subscribed in
 * onStart are mapped and handed back to the presenter, and billing errors from both paths go
 * through reportError.
 */
package com.jalvivo.bettermen.presentation.view.info;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.base.BaseActivity;
import app.billing4.BillingRepository;
import app.billing2.RxBillingExtKt;
import app.databinding.ScreenWithListBinding;
import congrats.CongratsParams;
import app.billing.BillingErrors;
import app.ui.util.ViewExtensionsKt;
import app.faq.CommonQuestionVm;
import app.faq.CommonQuestionsAdapter;
import app.faq.CommonQuestionsFactory;
import listeners.ExtendedAnimatorListener;
import app.log.LogFacade;
import app.mapper.PurchaseMapper;
import app.base.BasePresenter;
import app.rx.observer.LoggingCompletableObserver;
import app.paywall.SubscriptionPresenter;
import app.paywall.SubscriptionView;
import locale.LegalLinksProvider;
import app.billing3.Product;
import app.billing3.ProductType;
import app.billing3.Purchase2;
import app.resources.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.android.billingclient.api.Purchase;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.subscription.congrats.CongratsActivity;
import com.jalvivo.bettermen.presentation.view.webview.WebViewActivity;
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfoActivity extends BaseActivity implements SubscriptionView {
    /**
     * Holds no members; it is created once with a null marker argument through the forwarding
     * constructor.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Filled by the component injection in onCreate and read only through
     * getSubscriptionPresenter, which throws if it is read before injection; the other injected
     * fields follow the same rule through their own getters.
     */
    @Inject
    public SubscriptionPresenter presenter;

    /**
     * Used both for the purchase Completable in buySubscription and for the purchase-updates
     * stream in onStart, and wrapped by the lifecycle observer registered in onCreate.
     */
    @Inject
    public BillingRepository rxBilling;

    @Inject
    public CommonQuestionsFactory commonQuestionsFactory;

    /**
     * Supplies the terms, privacy and billing-terms URLs opened by the three legal links.
     */
    @Inject
    public LegalLinksProvider policiesMapper;

    /**
     * Converts each billing-library Purchase into the Purchase2 the presenter expects.
     */
    @Inject
    public PurchaseMapper billingMapper;

    /**
     * Set once in onCreate from the data-binding inflation; every read below is guarded and throws
     * an uninitialized-property exception while it is still null, so no method may touch the
     * binding before onCreate assigns it.
     */
    private ScreenWithListBinding contentView;

    /**
     * Passed through build() to the congrats intent in onPurchaseSuccess; its first three
     * arguments are left null.
     */
    private final CongratsParams congratsParams = new CongratsParams(null, null, null, 7, null);

    /**
     * Created with the activity, filled once in onCreate with the factory's questions and detached
     * from the recycler in onDestroy.
     */
    private final CommonQuestionsAdapter termsAdapter = new CommonQuestionsAdapter();

    /**
     * Collects the purchase-updates subscription made in each onStart; all of them are disposed
     * together in onDestroy.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    // Cache of views already looked up by id
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onPurchaseSuccess() {
        // Request code 101 is the one onActivityResult matches to close this screen once the
        // congrats screen returns.
        startActivityForResult(CongratsActivity.factory.createIntent(this, 7, congratsParams.build()), 101);
    }

    @Override
    public void showPrice(String price) {
        Intrinsics.checkNotNullParameter(price, "price");
        // If contentView is still null the throw call ends the method, so the null assignment
        // after it never takes effect; the same guard comes before every binding read in this
        // class.
        ScreenWithListBinding content = contentView;
        if (content == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content = null;
        }
        // The trial condition text sits inside the continue button's layout, so it is found from
        // that button rather than from the binding, and the price is formatted into the localized
        // trial sentence.
        AppCompatTextView tvSevenDaysTrialText = (AppCompatTextView) content.animationBlock.continueButton.findViewById(ViewIds.tvTrialCondition);
        tvSevenDaysTrialText.setText(getString(R.string.subscription_7_day_trial_condition_localized, price));
    }

    @Override
    public void showSelectedPeriod(Product sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        // Selecting a period starts the purchase immediately with that product's id; no
        // confirmation step happens here.
        buySubscription(sku.getId());
    }

    private final void buySubscription(String sku) {
        // Builds the purchase Completable for the id as a subscription product with this activity
        // as host; doOnError logs and reports any failure before the logging observer receives it.
        Completable result = RxBillingExtKt.purchase(getRxBilling(), this, sku, ProductType.SUBSCRIPTION);
        Function1 errorHandler = new BillingErrorHandler();
        result.doOnError(error -> invokeCallback(errorHandler, error))
                .subscribe(new LoggingCompletableObserver());
    }

    /**
     * Adapts a Function1 to the lambda shape doOnError expects, rejecting a null function and
     * discarding the Unit result.
     */
    private static final void invokeCallback(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    // Forwards errors from the billing callbacks to reportError
    public static final void onPurchaseError(InfoActivity activity, Throwable error) {
        activity.reportError(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code of the congrats screen
        if (requestCode == 101) {
            // -1 is Activity.RESULT_OK, so the caller sees success whatever result the congrats
            // screen sent back; finish then closes this screen.
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The presenter hears about the close only after the default back handling has run.
        getSubscriptionPresenter().onCloseClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before anything reads contentView, and setupAnimations further
        // down relies on these views already being in place.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_info);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.layout.activity_info)");
        this.contentView = (ScreenWithListBinding) viewDataBinding;
        // Injection has to run before the next line, because getRxBilling throws while the field
        // is still unset.
        App.companion.getInstance().getComponent().inject(this);
        // Registers an observer of this activity's lifecycle that wraps the billing repository,
        // before onStart subscribes to purchase updates.
        getLifecycle().addObserver(new BillingConnectionManager<>(getRxBilling()));
        ScreenWithListBinding content = this.contentView;
        if (content == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content = null;
        }
        // Toolbar navigation goes through the back-press dispatcher instead of calling finish
        // directly.
        content.toolbar.setNavigationOnClickListener(v -> onBackClick(this, v));
        ScreenWithListBinding content3 = this.contentView;
        if (content3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content3 = null;
        }
        // The three benefit sections share one included layout, and each is given its own icon and
        // text.
        content3.sectionThree.ivIcon.setImageResource(R.drawable.ic_no_questions);
        ScreenWithListBinding content4 = this.contentView;
        if (content4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content4 = null;
        }
        content4.sectionThree.tvText.setText(R.string.info_easy_cancel);
        ScreenWithListBinding content5 = this.contentView;
        if (content5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content5 = null;
        }
        content5.sectionTwo.ivIcon.setImageResource(R.drawable.ic_no_fees);
        ScreenWithListBinding content6 = this.contentView;
        if (content6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content6 = null;
        }
        content6.sectionTwo.tvText.setText(getString(R.string.info_no_hidden_fees));
        ScreenWithListBinding content7 = this.contentView;
        if (content7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content7 = null;
        }
        content7.sectionOne.ivIcon.setImageResource(R.drawable.ic_smile);
        ScreenWithListBinding content8 = this.contentView;
        if (content8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content8 = null;
        }
        content8.sectionOne.tvText.setText(getString(R.string.info_just_try_it));
        // The question list is built once per creation and given to the adapter before the adapter
        // is attached to the recycler.
        List questions = getCommonQuestionsFactory().buildQuestions();
        List<CommonQuestionVm> list = questions;
        termsAdapter.setQuestions(list);
        ScreenWithListBinding content9 = this.contentView;
        if (content9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content9 = null;
        }
        content9.recycler.setAdapter(termsAdapter);
        ScreenWithListBinding content10 = this.contentView;
        if (content10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content10 = null;
        }
        content10.recycler.setLayoutManager(new LinearLayoutManager(this));
        ScreenWithListBinding content11 = this.contentView;
        if (content11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content11 = null;
        }
        // Turning nested scrolling off keeps the recycler from taking part in nested scrolling
        // with its parent.
        content11.recycler.setNestedScrollingEnabled(false);
        ScreenWithListBinding content12 = this.contentView;
        if (content12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content12 = null;
        }
        // The click only notifies the presenter; a purchase starts when the presenter calls
        // showSelectedPeriod.
        content12.animationBlock.continueButton.setOnClickListener(v -> onContinueClick(this, v));
        ScreenWithListBinding content13 = this.contentView;
        if (content13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content13 = null;
        }
        AppCompatTextView tvTermsIntro = content13.policiesLayout.tvTermsIntro;
        Intrinsics.checkNotNullExpressionValue(tvTermsIntro, "contentView.policiesLayout.tvTermsIntro");
        // The terms intro line is hidden on this screen, while the three links below each open a
        // web view.
        ViewExtensionsKt.setGone(tvTermsIntro);
        ScreenWithListBinding content14 = this.contentView;
        if (content14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content14 = null;
        }
        content14.policiesLayout.tvTerms.setOnClickListener(v -> openTermsAndConditions(this, v));
        ScreenWithListBinding content15 = this.contentView;
        if (content15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content15 = null;
        }
        content15.policiesLayout.tvPrivacyPolicy.setOnClickListener(v -> openPrivacyPolicy(this, v));
        ScreenWithListBinding content16 = this.contentView;
        if (content16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content16 = null;
        }
        content16.policiesLayout.tvBillingTerms.setOnClickListener(v -> openBillingTerms(this, v));
        setupAnimations();
        // Falls back to 2 when the launching intent has no info_source extra; the value is handed
        // to the presenter as the paywall source.
        int paywallSource = getIntent().getIntExtra("info_source", 2);
        // bindView runs before loadSkuDetails, so the presenter already holds this view when
        // loading begins.
        getSubscriptionPresenter().bindView(this, paywallSource);
        getSubscriptionPresenter().loadSkuDetails();
    }

    private static final void onBackClick(InfoActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getOnBackPressedDispatcher().onBackPressed();
    }

    private static final void onContinueClick(InfoActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getSubscriptionPresenter().onContinueClicked();
    }

    /**
     * Opens a web view titled with the localized string and pointed at the terms URL from the
     * legal links provider; the privacy and billing-terms handlers below differ only in their
     * title and URL.
     */
    private static final void openTermsAndConditions(InfoActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        WebViewActivity.WebViewIntentFactory webViewIntentFactory = WebViewActivity.Companion;
        String string = this$0.getString(R.string.web_view_terms_and_conditions);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.web_view_terms_and_conditions)");
        this$0.startActivity(webViewIntentFactory.create(this$0, string, this$0.getPoliciesMapper().getLegalLinks().getTermsUrl()));
    }

    private static final void openPrivacyPolicy(InfoActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        WebViewActivity.WebViewIntentFactory webViewIntentFactory = WebViewActivity.Companion;
        String string = this$0.getString(R.string.web_view_privacy_policy);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.web_view_privacy_policy)");
        this$0.startActivity(webViewIntentFactory.create(this$0, string, this$0.getPoliciesMapper().getLegalLinks().getPrivacyUrl()));
    }

    private static final void openBillingTerms(InfoActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        WebViewActivity.WebViewIntentFactory webViewIntentFactory = WebViewActivity.Companion;
        String string = this$0.getString(R.string.settings_option_billing_terms);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.settings_option_billing_terms)");
        this$0.startActivity(webViewIntentFactory.create(this$0, string, this$0.getPoliciesMapper().getLegalLinks().getBillingTermsUrl()));
    }

    @Override
    protected void onDestroy() {
        ScreenWithListBinding content = this.contentView;
        if (content == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            content = null;
        }
        // The adapter is detached and the purchase-update subscriptions are disposed before the
        // base class tears the activity down.
        content.recycler.setAdapter(null);
        subscriptions.dispose();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        CompositeDisposable compositeDisposable = subscriptions;
        // The handlers passed into purchaseUpdates map purchases for the presenter and report
        // errors, while the subscriber's own callbacks are the no-op instances.
        Flowable purchaseUpdates = RxBillingExtKt.purchaseUpdates(getRxBilling(), new PurchaseHandler(), new ErrorHandler());
        Function1 function1 = NoOpPurchaseHandler.INSTANCE;
        Consumer onNextConsumer = value -> invokeOnNext(function1, value);
        Function1 noOpErrorHandler = NoOpErrorHandler.INSTANCE;
        // Supplying an error consumer, even a no-op one, keeps a stream error from reaching
        // RxJava's global error handler.
        compositeDisposable.add(purchaseUpdates.subscribe(onNextConsumer, value -> invokeOnError(noOpErrorHandler, value)));
    }

    private final void reportError(Throwable throwable) {
        // An auth-required error counts as a cancellation and any other error as a failure; both
        // report the fixed MenSixMonthTrial id whatever product id was bought.
        if (throwable instanceof BillingErrors.AuthRequiredException) {
            getSubscriptionPresenter().onSubscriptionCancelled(Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE.getId());
        } else {
            getSubscriptionPresenter().onSubscriptionFailed(Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE.getId(), throwable);
        }
    }

    /**
     * Same adapter shape as invokeCallback, used for the stream's next items; invokeOnError below
     * does the same for its errors.
     */
    private static final void invokeOnNext(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void invokeOnError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private final void setupAnimations() {
        // These three views must exist in the layout, because a null from findViewCached here
        // would throw, unlike the null-checked lookups in the listener.
        LottieAnimationView firstAnimation = (LottieAnimationView) findViewCached(ViewIds.primarySoftwareAnimation);
        RenderMode softwareLayer = RenderMode.SOFTWARE;
        firstAnimation.setRenderMode(softwareLayer);
        ((LottieAnimationView) findViewCached(ViewIds.secondarySoftwareAnimation)).setRenderMode(softwareLayer);
        // Only the primary and secondary animations get software rendering; the main and extra
        // animations keep their default render mode.
        int mainAnimationId = ViewIds.mainAnimation;
        ((LottieAnimationView) findViewCached(mainAnimationId)).addAnimatorListener(new ExtendedAnimatorListener() {
            // Repeat, start and cancel fall through to the interface's default behaviour; only the
            // end callback has its own logic.
            @Override
            public void onAnimationRepeat(Animator animator) {
                ExtendedAnimatorListener.Defaults.onAnimationRepeat(this, animator);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                ExtendedAnimatorListener.Defaults.onAnimationStart(this, animator);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                ExtendedAnimatorListener.Defaults.onAnimationCancel(this, animator);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Every end of the main animation replays all four animations together, and any
                // view missing from the layout is skipped.
                Intrinsics.checkNotNullParameter(animation, "animation");
                LottieAnimationView lottieAnimationView = (LottieAnimationView) InfoActivity.this.findViewCached(ViewIds.mainAnimation);
                if (lottieAnimationView != null) {
                    lottieAnimationView.playAnimation();
                }
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) InfoActivity.this.findViewCached(ViewIds.primarySoftwareAnimation);
                if (lottieAnimationView2 != null) {
                    lottieAnimationView2.playAnimation();
                }
                LottieAnimationView lottieAnimationView3 = (LottieAnimationView) InfoActivity.this.findViewCached(ViewIds.secondarySoftwareAnimation);
                if (lottieAnimationView3 != null) {
                    lottieAnimationView3.playAnimation();
                }
                LottieAnimationView lottieAnimationView4 = (LottieAnimationView) InfoActivity.this.findViewCached(ViewIds.extraAnimation);
                if (lottieAnimationView4 == null) {
                    return;
                }
                lottieAnimationView4.playAnimation();
            }
        });
        ((LottieAnimationView) findViewCached(mainAnimationId)).post(() -> playAnimations(this));
    }

    /**
     * Posted on the main animation view, so it runs from the message queue after onCreate returns;
     * it starts the four animations in the same order the end listener uses.
     */
    private static final void playAnimations(InfoActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this$0.findViewCached(ViewIds.mainAnimation);
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
        }
        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) this$0.findViewCached(ViewIds.primarySoftwareAnimation);
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.playAnimation();
        }
        LottieAnimationView lottieAnimationView3 = (LottieAnimationView) this$0.findViewCached(ViewIds.secondarySoftwareAnimation);
        if (lottieAnimationView3 != null) {
            lottieAnimationView3.playAnimation();
        }
        LottieAnimationView lottieAnimationView4 = (LottieAnimationView) this$0.findViewCached(ViewIds.extraAnimation);
        if (lottieAnimationView4 == null) {
            return;
        }
        lottieAnimationView4.playAnimation();
    }

    /**
     * Handles errors from one direct purchase call by logging them with a fixed message and then
     * passing them to reportError through onPurchaseError.
     */
    private final class BillingErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        BillingErrorHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Throwable error) {
            LogFacade.broadcaster.logMessageWithThrowable(error, "Did not manage to buy subscription");
            InfoActivity infoActivity = InfoActivity.this;
            Intrinsics.checkNotNullExpressionValue(error, "error");
            InfoActivity.onPurchaseError(infoActivity, error);
            return Unit.INSTANCE;
        }
    }

    /**
     * Maps each purchase delivered to the updates stream into a Purchase2 and hands it to the
     * presenter's purchaseSubscription.
     */
    private final class PurchaseHandler extends Lambda<Unit> implements Function1<Purchase, Unit> {
        PurchaseHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Purchase purchase) {
            Intrinsics.checkNotNullParameter(purchase, "purchase");
            Purchase2 subscriptionPurchase = InfoActivity.this.getBillingMapper().mapPurchase(purchase);
            InfoActivity.this.getSubscriptionPresenter().purchaseSubscription(subscriptionPurchase);
            return Unit.INSTANCE;
        }
    }

    /**
     * Errors from the purchase-updates stream take the same reportError path as direct purchase
     * errors, but without the log line.
     */
    private final class ErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
        ErrorHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            InfoActivity.onPurchaseError(InfoActivity.this, error);
            return Unit.INSTANCE;
        }
    }

    /**
     * Checks the cache first and falls back to findViewById. Only non-null results are stored, so
     * an id with no view is looked up again on every call. For example, the first mainAnimation
     * lookup in setupAnimations stores the view, and the listener's later lookups read it from the
     * map.
     */
    public View findViewCached(int id) {
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                this.viewCache.put(Integer.valueOf(id), findViewById);
            }
            return findViewById;
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Returns the injected presenter or throws UninitializedPropertyAccessException if injection
     * has not run, so the null return is never reached; the getters below follow the same rule.
     */
    public final SubscriptionPresenter getSubscriptionPresenter() {
        SubscriptionPresenter subscriptionPresenter = this.presenter;
        if (subscriptionPresenter != null) {
            return subscriptionPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        // Satisfies the base activity's presenter hook with the same subscription presenter.
        return getSubscriptionPresenter();
    }

    public final BillingRepository getRxBilling() {
        BillingRepository billingRepository = this.rxBilling;
        if (billingRepository != null) {
            return billingRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rxBilling");
        return null;
    }

    public final CommonQuestionsFactory getCommonQuestionsFactory() {
        CommonQuestionsFactory commonQuestionsFactory = this.commonQuestionsFactory;
        if (commonQuestionsFactory != null) {
            return commonQuestionsFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonQuestionsFactory");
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
}
