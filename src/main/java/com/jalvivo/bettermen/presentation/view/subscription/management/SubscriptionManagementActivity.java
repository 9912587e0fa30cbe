/*
 * Shows the user's subscription state and lets them buy one of three plans, turning view clicks
 * into billing calls and passing the results to the injected presenter. Dependencies are injected
 * in onCreate, so the injected fields and their getters are null before that. onStart binds the
 * presenter, asks it to validate the subscription and subscribes to purchase updates; onStop
 * unbinds it and clears that subscription. The presenter answers through the PurchaseView
 * callbacks, which switch between the free and paid layouts. One PurchaseBuilder carries the
 * chosen product's id and price from a plan click through tracking, error handling, the congrats
 * screen and its result.
 */
package com.jalvivo.bettermen.presentation.view.subscription.management;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.android.billingclient.api.Purchase;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.subscription.congrats.CongratsActivity;
import com.jalvivo.bettermen.presentation.view.webview.WebViewActivity;
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager;

import ui.base.BaseActivity;

import app.billing4.BillingRepository;

import app.billing2.RxBillingExtKt;

import checkout.PurchaseBuilder;

import app.billing.BillingErrors;

import app.faq.CommonQuestionVm;
import app.faq.CommonQuestionsAdapter;
import app.faq.CommonQuestionsFactory;

import app.log.LogFacade;

import app.mapper.PurchaseMapper;

import app.base.BasePresenter;

import app.rx.observer.LoggingCompletableObserver;

import perks.PerksAdapter;

import locale.LegalLinksProvider;

import app.billing3.Product;
import app.billing3.ProductType;
import app.billing3.Purchase2;

import purchase2.PurchasePresenter;
import purchase2.PurchaseView;

import app.resources.ViewIds;

import app.ui.util.ViewExtensionsKt;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SubscriptionManagementActivity extends BaseActivity implements PurchaseView {

	/**
	 * Holds createIntent, which builds an explicit intent for this activity; callers start it
	 * themselves.
	 */
	public static final Companion Companion = new Companion(null);

	/**
	 * Receives every view event and drives the screen back through the PurchaseView methods; it is
	 * bound only between onStart and onStop.
	 */
	@Inject
	public PurchasePresenter presenter;

	@Inject
	public CommonQuestionsFactory commonQuestionsFactory;

	/**
	 * Used both to launch purchases in buySubscription and to supply the purchase-update stream in
	 * observePurchases; onCreate also hands it to the lifecycle observer.
	 */
	@Inject
	public BillingRepository rxBilling;

	@Inject
	public PerksAdapter perksAdapter;

	@Inject
	public LegalLinksProvider policiesMapper;

	@Inject
	public PurchaseMapper billingMapper;

	/**
	 * Backs getCachedView, keyed by view id; entries stay for the life of the activity.
	 */
	public Map<Integer, View> viewCache;

	/**
	 * Shared purchase record: a plan click sets its price and product id, and build() is then read
	 * for tracking, error reporting, the congrats intent and the congrats result.
	 */
	private final PurchaseBuilder purchaseBuilder = new PurchaseBuilder(null, null, null, 7, null);

	/**
	 * Created with the activity, filled in setupCommonQuestions and detached from its list in
	 * onDestroy.
	 */
	private final CommonQuestionsAdapter commonQuestionsAdapter = new CommonQuestionsAdapter();

	/**
	 * Holds the purchase-update subscription from observePurchases; onStart adds one and onStop
	 * clears it.
	 */
	private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

	public SubscriptionManagementActivity() {
		super();
		this.viewCache = new LinkedHashMap<>();
	}

	// Looks a view up by id once and serves it from the cache afterwards.
	public View getCachedView(int res) {
		Map<Integer, View> map = this.viewCache;
		View view = map.get(res);
		// On a miss the view is found with findViewById, and only a non-null result is stored, so
		// an id absent from the layout is searched again on each call and returns null; callers
		// that cast and dereference the result rely on the id being present.
		if (view == null) {
			View new_view = this.findViewById(res);
			if (new_view != null) {
				map.put(res, new_view);
			} else {
				new_view = null;
			}
			view = new_view;
		}
		return view;
	}

	public final PurchaseMapper getBillingMapper() {
		return this.billingMapper;
	}

	public final CommonQuestionsFactory getCommonQuestionsFactory() {
		return this.commonQuestionsFactory;
	}

	public final PerksAdapter getPerksAdapter() {
		return this.perksAdapter;
	}

	public final LegalLinksProvider getPoliciesMapper() {
		return this.policiesMapper;
	}

	public final PurchasePresenter getPresenter() {
		return this.presenter;
	}

	public final BillingRepository getRxBilling() {
		return this.rxBilling;
	}

	/**
	 * Fills the FAQ list from the factory and attaches it with a vertical LinearLayoutManager,
	 * with nested scrolling off so the list does not handle nested scrolls itself.
	 */
	private final void setupCommonQuestions() {
		List<CommonQuestionVm> list = this.getCommonQuestionsFactory().buildQuestions();
		commonQuestionsAdapter.setQuestions(list);
		((RecyclerView) this.getCachedView(ViewIds.commonQuestionsRecycler)).setAdapter((RecyclerView.Adapter) commonQuestionsAdapter);
		((RecyclerView) this.getCachedView(ViewIds.commonQuestionsRecycler)).setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(this));
		((RecyclerView) this.getCachedView(ViewIds.commonQuestionsRecycler)).setNestedScrollingEnabled(false);
	}

	/**
	 * Launches the billing purchase flow for one product and reacts only to its failure;
	 * completion goes to LoggingCompletableObserver, and bought purchases are handled by the
	 * callbacks set up in observePurchases.
	 */
	private final void buySubscription(String productId, ProductType productType) {
		io.reactivex.Completable completable = RxBillingExtKt.purchase(this.getRxBilling(), this, productId, productType);
		Function1 function1 = new Function1() {

			@Override
			public Object invoke(Object object) {
				this.invoke((Throwable) object);
				return Unit.INSTANCE;
			}

			// Logs the failure, then sends it to handleBillingError, so a failed launch is
			// reported on the same path as errors from the purchase-update stream.
			public final void invoke(Throwable error) {
				LogFacade.broadcaster.logMessageWithThrowable(error, "Did not manage to buy subscription");
				SubscriptionManagementActivity.forwardError(SubscriptionManagementActivity.this, error);
			}
		};

		// Wraps the Kotlin function as an RxJava Consumer; dispatchCallback throws if the function
		// is null.
		io.reactivex.functions.Consumer function2 = value -> dispatchCallback(function1, value);

		// doOnError runs the handler as a side effect and still lets the error reach
		// LoggingCompletableObserver.
		completable.doOnError(function2).subscribe(new LoggingCompletableObserver());
	}

	/**
	 * On return from the congrats screen the paid layout is shown: the lifetime label when build()
	 * equals the lifetime product id, and the monthly label for any other value, the six-month
	 * plan included.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 101 is the request code used when opening the congrats screen
		if (requestCode == 101) {
			String myPurchase = purchaseBuilder.build();
			if (Intrinsics.areEqual(myPurchase, Product.LifetimeProduct.MenLifetime.INSTANCE.getId())) {
				this.showLifetimePlan();
			} else {
				this.showMonthlyPlan();
			}
		}
	}

	@Override
	public void closeScreen() {
		finish();
	}

	/**
	 * After the default back handling finishes the screen, the exit animation is replaced with
	 * activity_left_in and activity_right_out.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		this.overridePendingTransition(com.jalvivo.bettermen.R.anim.activity_left_in, com.jalvivo.bettermen.R.anim.activity_right_out);
	}

	/**
	 * setContentView runs first so view lookups find the layout, and injection runs before the
	 * billing observer and the setup methods because each of them reads injected fields.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(com.jalvivo.bettermen.R.layout.activity_subscription_management);
		App.companion.getInstance().getViewModelComponent().inject(this);
		// Ties the BillingConnectionManager observer, built on the injected repository, to this
		// activity's lifecycle.
		this.getLifecycle().addObserver(new BillingConnectionManager<>(this.getRxBilling()));
		this.overridePendingTransition(com.jalvivo.bettermen.R.anim.activity_right_in, com.jalvivo.bettermen.R.anim.activity_left_out);
		this.setupCommonQuestions();
		this.setupToolbar();
		// setupLinks also starts the Lottie animations.
		this.setupLinks();
	}

	/**
	 * Detaches both list adapters before teardown; the perks list is found inside the paid layout,
	 * and setting null is harmless if setupPerks never ran.
	 */
	protected void onDestroy() {
		((RecyclerView) this.getCachedView(ViewIds.paidPlanLayout).findViewById(ViewIds.perksRecycler)).setAdapter(null);
		((RecyclerView) this.getCachedView(ViewIds.commonQuestionsRecycler)).setAdapter(null);
		super.onDestroy();
	}

	/**
	 * The view is bound before tracking and validation, so presenter callbacks caused by
	 * validateSubscription can reach this activity; the purchase stream is subscribed last.
	 */
	protected void onStart() {
		super.onStart();
		this.getPresenter().bindView(this);
		this.getPresenter().trackScreenOpened();
		this.getPresenter().validateSubscription();
		this.observePurchases();
	}

	/**
	 * Mirrors onStart, so a restart does not stack a second purchase-update subscription; clear()
	 * rather than dispose() keeps the composite usable for the next onStart.
	 */
	protected void onStop() {
		super.onStop();
		this.getPresenter().unbindView();
		this.disposables.clear();
	}

	@Override
	public BasePresenter<?> providePresenter() {
		return this.getPresenter();
	}

	@Override
	public void setLoading(boolean isLoading) {
		if (isLoading) {
			ViewExtensionsKt.setVisible(this.getCachedView(ViewIds.layoutLoading));
		} else {
			ViewExtensionsKt.setGone(this.getCachedView(ViewIds.layoutLoading));
		}
	}

	/**
	 * Swaps the free layout for the paid one, sets the plan label inside the paid layout and
	 * attaches the perks list; showMonthlyPlan differs only in the label string.
	 */
	@Override
	public void showLifetimePlan() {
		ViewExtensionsKt.setGone(this.getCachedView(ViewIds.freePlanLayout));
		ViewExtensionsKt.setVisible(this.getCachedView(ViewIds.paidPlanLayout));
		View findViewById = this.getCachedView(ViewIds.paidPlanLayout).findViewById(ViewIds.subscriptionTypeText);
		((AppCompatTextView) findViewById).setText(this.getString(com.jalvivo.bettermen.R.string.subscription_management_subscription_type_lifetime));
		this.setupPerks();
	}

	@Override
	public void showMonthlyPlan() {
		ViewExtensionsKt.setGone(this.getCachedView(ViewIds.freePlanLayout));
		ViewExtensionsKt.setVisible(this.getCachedView(ViewIds.paidPlanLayout));
		View findViewById = this.getCachedView(ViewIds.paidPlanLayout).findViewById(ViewIds.subscriptionTypeText);
		((AppCompatTextView) findViewById).setText(this.getString(com.jalvivo.bettermen.R.string.subscription_management_subscription_type_monthly));
		this.setupPerks();
	}

	/**
	 * Trampoline for the RxJava Consumer lambdas; the three dispatch helpers are identical and
	 * differ only in which stream uses them.
	 */
	private static final void dispatchCallback(Function1 tmp0, Object p1) {
		Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
		tmp0.invoke(p1);
	}

	private static final void dispatchPurchase(Function1 tmp0, Object p1) {
		Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
		tmp0.invoke(p1);
	}

	private static final void dispatchPurchaseError(Function1 tmp0, Object p1) {
		Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
		tmp0.invoke(p1);
	}

	/**
	 * Static bridge that lets the anonymous error handlers in buySubscription and observePurchases
	 * reach the private handleBillingError.
	 */
	public static final void forwardError(SubscriptionManagementActivity this$0, Throwable p1) {
		this$0.handleBillingError(p1);
	}

	/**
	 * An AuthRequiredException is tracked as a subscription end, and every other error is reported
	 * as a failed purchase. Both branches pass the builder's current state, which is the last plan
	 * clicked in this activity, or the builder's initial state if no plan was clicked.
	 */
	private final void handleBillingError(Throwable error) {
		if (error instanceof BillingErrors.AuthRequiredException) {
			String myPurchase = purchaseBuilder.build();
			this.getPresenter().trackSubscriptionEnd(myPurchase);
		} else {
			String myPurchase = purchaseBuilder.build();
			this.getPresenter().onPurchaseFailed(myPurchase, error);
		}
	}

	/**
	 * Passes two callbacks to purchaseUpdates: each purchase is mapped to the app's Purchase2
	 * model and given to the presenter, and each error goes to handleBillingError. Whatever the
	 * returned Flowable emits or fails with is swallowed by the no-op handlers, and because an
	 * error consumer is supplied, a stream error does not reach RxJava's unhandled-error path.
	 */
	private final void observePurchases() {
		io.reactivex.disposables.CompositeDisposable disposableSet = this.disposables;
		Function1 function1 = new Function1() {

			public final void invoke(Purchase purchase) {
				// Throws if the billing library hands over a null purchase.
				Intrinsics.checkNotNullParameter(purchase, "purchase");
				Purchase2 mappedPurchase = SubscriptionManagementActivity.this.getBillingMapper().map(purchase);
				SubscriptionManagementActivity.this.getPresenter().handlePurchase(mappedPurchase);
			}

			@Override
			public Object invoke(Object object) {
				this.invoke((Purchase) object);
				return Unit.INSTANCE;
			}
		};

		Function1 function2 = new Function1() {

			@Override
			public Object invoke(Object object) {
				this.invoke((Throwable) object);
				return Unit.INSTANCE;
			}

			public final void invoke(Throwable error) {
				Intrinsics.checkNotNullParameter(error, "error");
				SubscriptionManagementActivity.forwardError(SubscriptionManagementActivity.this, error);
			}
		};

		io.reactivex.Flowable flowable = RxBillingExtKt.purchaseUpdates(this.getRxBilling(), function1, (Function1) function2);

		Function1 function3 = PurchaseNoOpHandler.INSTANCE;

		io.reactivex.functions.Consumer function4 = value -> dispatchPurchase(function3, value);

		Function1 function5 = ErrorNoOpHandler.INSTANCE;

		io.reactivex.functions.Consumer errorConsumer = value -> dispatchPurchaseError(function5, value);

		// Stored in the composite so onStop can cancel it.
		disposableSet.add(flowable.subscribe(function4, errorConsumer));
	}

	/**
	 * Opens the billing terms in WebViewActivity, titled with the localized label and pointed at
	 * the URL from the injected links provider; the privacy and terms openers below follow the
	 * same steps with their own string and link.
	 */
	private static final void openBillingTerms(SubscriptionManagementActivity this$0, View view) {
		WebViewActivity.WebViewIntentFactory intentFactory = WebViewActivity.Companion;
		String string = this$0.getString(com.jalvivo.bettermen.R.string.settings_option_billing_terms);
		Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.settings_option_billing_terms)");
		String url = this$0.getPoliciesMapper().getLegalLinks().getBillingTerms();
		this$0.startActivity(intentFactory.create(this$0, string, url));
	}

	private static final void openPrivacyPolicy(SubscriptionManagementActivity this$0, View view) {
		WebViewActivity.WebViewIntentFactory intentFactory = WebViewActivity.Companion;
		String string = this$0.getString(com.jalvivo.bettermen.R.string.web_view_privacy_policy);
		Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.web_view_privacy_policy)");
		String url = this$0.getPoliciesMapper().getLegalLinks().getPrivacyPolicy();
		this$0.startActivity(intentFactory.create(this$0, string, url));
	}

	private static final void openTermsAndConditions(SubscriptionManagementActivity this$0, View view) {
		WebViewActivity.WebViewIntentFactory intentFactory = WebViewActivity.Companion;
		String string = this$0.getString(com.jalvivo.bettermen.R.string.web_view_terms_and_conditions);
		Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.web_view_terms_and_conditions)");
		String url = this$0.getPoliciesMapper().getLegalLinks().getTermsAndConditions();
		this$0.startActivity(intentFactory.create(this$0, string, url));
	}

	/**
	 * Starts the congrats screen for a result with request code 101, passing the current purchase
	 * record; onActivityResult matches that code to show the paid plan on return.
	 */
	@Override
	public void openCongrats() {
		Intent intent = CongratsActivity.factory.createIntent(this, 3, purchaseBuilder.build());
		this.startActivityForResult(intent, 101);
	}

	/**
	 * The builder is filled before buySubscription, so an error handled during the launch and the
	 * tracking call below both see this plan's id and price.
	 */
	private static final void onMonthlySkuClick(SubscriptionManagementActivity this$0, Product monthlySku, View view) {
		this$0.purchaseBuilder.setPrice(String.valueOf(monthlySku.getPrice()));
		this$0.purchaseBuilder.setProductId(monthlySku.getId());
		this$0.buySubscription(monthlySku.getId(), ProductType.SUBSCRIPTION);
		String myPurchase = this$0.purchaseBuilder.build();
		// Tracked once the purchase call has been subscribed, without waiting for its outcome.
		this$0.getPresenter().trackSubscriptionStart(myPurchase);
	}

	private static final void onSixMonthSkuClick(SubscriptionManagementActivity this$0, Product sixMonthSku, View view) {
		this$0.purchaseBuilder.setPrice(String.valueOf(sixMonthSku.getPrice()));
		this$0.purchaseBuilder.setProductId(sixMonthSku.getId());
		this$0.buySubscription(sixMonthSku.getId(), ProductType.SUBSCRIPTION);
		String myPurchase = this$0.purchaseBuilder.build();
		this$0.getPresenter().trackSubscriptionStart(myPurchase);
	}

	/**
	 * Same steps as the subscription plans, but the lifetime product is bought as
	 * ProductType.INAPP instead of ProductType.SUBSCRIPTION.
	 */
	private static final void onLifetimeSkuClick(SubscriptionManagementActivity this$0, Product lifeTimeSku, View view) {
		this$0.purchaseBuilder.setPrice(String.valueOf(lifeTimeSku.getPrice()));
		this$0.purchaseBuilder.setProductId(lifeTimeSku.getId());
		this$0.buySubscription(lifeTimeSku.getId(), ProductType.INAPP);
		String myPurchase = this$0.purchaseBuilder.build();
		this$0.getPresenter().trackSubscriptionStart(myPurchase);
	}

	/**
	 * Toolbar navigation is reported to the presenter as a cancellation instead of finishing the
	 * activity here.
	 */
	private static final void onToolbarNavigate(SubscriptionManagementActivity this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.getPresenter().onPurchaseCanceled();
	}

	/**
	 * Starts all four animations and sets each to repeat indefinitely, since a repeat count of -1
	 * is Lottie's infinite value.
	 */
	private static final void playLottieAnimations(SubscriptionManagementActivity this$0) {
		((LottieAnimationView) this$0.getCachedView(ViewIds.lottieAnimation1)).playAnimation();
		((LottieAnimationView) this$0.getCachedView(ViewIds.lottieAnimation2)).playAnimation();
		((LottieAnimationView) this$0.getCachedView(ViewIds.lottieAnimation3)).playAnimation();
		((LottieAnimationView) this$0.getCachedView(ViewIds.lottieAnimation4)).playAnimation();
		LottieAnimationView this_view = (LottieAnimationView) this$0.getCachedView(ViewIds.lottieAnimation3);
		if (this_view != null) {
			this_view.setRepeatCount(-1);
		}
		((LottieAnimationView) this$0.getCachedView(ViewIds.lottieAnimation1)).setRepeatCount(-1);
		LottieAnimationView secondView = (LottieAnimationView) this$0.getCachedView(ViewIds.lottieAnimation2);
		if (secondView != null) {
			secondView.setRepeatCount(-1);
		}
		((LottieAnimationView) this$0.getCachedView(ViewIds.lottieAnimation4)).setRepeatCount(-1);
	}

	/**
	 * Shows the free layout and, for each of the three plan containers, sets a click listener that
	 * captures that plan's Product and fills its price text with the preformatted price. Each call
	 * replaces the earlier listeners, so a repeat call with new products rebinds the clicks. Any
	 * null argument throws before the UI is touched.
	 */
	@Override
	public void showPlans(String lifeTimePrice, Product lifeTimeSku, String monthlyPrice, Product monthlySku, String sixMonthPrice, Product sixMonthSku) {
		Intrinsics.checkNotNullParameter(lifeTimePrice, "lifeTimePrice");
		Intrinsics.checkNotNullParameter(lifeTimeSku, "lifeTimeSku");
		Intrinsics.checkNotNullParameter(monthlyPrice, "monthlyPrice");
		Intrinsics.checkNotNullParameter(monthlySku, "monthlySku");
		Intrinsics.checkNotNullParameter(sixMonthPrice, "sixMonthPrice");
		Intrinsics.checkNotNullParameter(sixMonthSku, "sixMonthSku");
		ViewExtensionsKt.setVisible(this.getCachedView(ViewIds.freePlanLayout));
		this.getCachedView(ViewIds.freePlanLayout).findViewById(ViewIds.lifetimePlanContainer).setOnClickListener(value -> onLifetimeSkuClick(this, lifeTimeSku, value));
		View findViewById = this.getCachedView(ViewIds.freePlanLayout).findViewById(ViewIds.lifetimePlanContainer).findViewById(ViewIds.lifetimePlanPrice);
		((AppCompatTextView) findViewById).setText(this.getString(com.jalvivo.bettermen.R.string.subscription_one_time_payment_localized, lifeTimePrice));
		this.getCachedView(ViewIds.freePlanLayout).findViewById(ViewIds.monthlyPlanContainer).setOnClickListener(value -> onMonthlySkuClick(this, monthlySku, value));
		View findViewById2 = this.getCachedView(ViewIds.freePlanLayout).findViewById(ViewIds.monthlyPlanContainer).findViewById(ViewIds.monthlyPlanPrice);
		((AppCompatTextView) findViewById2).setText(this.getString(com.jalvivo.bettermen.R.string.subscription_3_day_trial_price_localized, monthlyPrice));
		this.getCachedView(ViewIds.freePlanLayout).findViewById(ViewIds.sixMonthPlanContainer).setOnClickListener(value -> onSixMonthSkuClick(this, sixMonthSku, value));
		View findViewById3 = this.getCachedView(ViewIds.freePlanLayout).findViewById(ViewIds.sixMonthPlanContainer).findViewById(ViewIds.sixMonthPlanPrice);
		((AppCompatTextView) findViewById3).setText(this.getString(com.jalvivo.bettermen.R.string.subscription_7_day_trial_condition_localized, sixMonthPrice));
	}

	/**
	 * Hides the terms intro, wires the three legal links to their WebViewActivity openers, then
	 * starts the animations.
	 */
	private final void setupLinks() {
		ViewExtensionsKt.setGone(this.getCachedView(ViewIds.tvTermsIntro));
		this.getCachedView(ViewIds.tvBillingTerms).setOnClickListener(value -> openBillingTerms(this, value));
		this.getCachedView(ViewIds.tvPrivacyPolicy).setOnClickListener(value -> openPrivacyPolicy(this, value));
		this.getCachedView(ViewIds.tvTermsAndConditions).setOnClickListener(value -> openTermsAndConditions(this, value));
		this.startLottieAnimations();
	}

	/**
	 * Runs on every showLifetimePlan or showMonthlyPlan call, attaching the same injected adapter
	 * and a new LinearLayoutManager each time.
	 */
	private final void setupPerks() {
		((RecyclerView) this.getCachedView(ViewIds.paidPlanLayout).findViewById(ViewIds.perksRecycler)).setAdapter((RecyclerView.Adapter) this.getPerksAdapter());
		((RecyclerView) this.getCachedView(ViewIds.paidPlanLayout).findViewById(ViewIds.perksRecycler)).setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(this));
		((RecyclerView) this.getCachedView(ViewIds.paidPlanLayout).findViewById(ViewIds.perksRecycler)).setNestedScrollingEnabled(false);
	}

	private final void setupToolbar() {
		((Toolbar) this.getCachedView(ViewIds.toolbar)).setNavigationOnClickListener(value -> onToolbarNavigate(this, value));
	}

	/**
	 * Switches all four animations to software rendering, then posts playback to the first view so
	 * that it runs later on the main thread rather than inside onCreate.
	 */
	private final void startLottieAnimations() {
		((LottieAnimationView) this.getCachedView(ViewIds.lottieAnimation1)).setRenderMode(RenderMode.SOFTWARE);
		((LottieAnimationView) this.getCachedView(ViewIds.lottieAnimation2)).setRenderMode(RenderMode.SOFTWARE);
		((LottieAnimationView) this.getCachedView(ViewIds.lottieAnimation3)).setRenderMode(RenderMode.SOFTWARE);
		((LottieAnimationView) this.getCachedView(ViewIds.lottieAnimation4)).setRenderMode(RenderMode.SOFTWARE);
		((LottieAnimationView) this.getCachedView(ViewIds.lottieAnimation1)).post(() -> playLottieAnimations(this));
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final Intent createIntent(Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			return new Intent(context, SubscriptionManagementActivity.class);
		}
	}
}
