/*
 * Runs an upsell subscription screen. It loads SKU details, turns them into UpsellItem lists held
 * in SubscriptionViewModel, reports selections and purchase outcomes to analytics, and forwards
 * completed purchases to the backend. loadSubscriptionItems and selectItem both go through
 * loadSkuDetails, which rebuilds the view-model items on the main thread before their callback
 * redraws the view. onNextClicked stores the selected item's id and price, and onPurchaseClicked,
 * onPurchaseCompleted and onPurchaseFailed then report that id. subscriptionPlanType must be set
 * before any analytics call, because getUpsellSource reads it and throws while it is unset.
 */
package app.subscription3;

import app.log.LogFacade;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;

import app.base.BasePresenter;

import app.billing3.Purchase2;
import app.billing3.PlanPeriod;
import app.billing3.SkuEntry;

import app.billing5.PurchasesUseCase;
import app.billing5.SubscriptionPurchaseUseCase;

import app.common.RxSchedulers;

import app.rx.observer.LoggingSingleObserver;

import app.upsell.UpsellFactory;
import app.upsell.UpsellItem;
import app.upsell.UpsellItemsKt;

import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import payment.PaymentCallback;

import viewmodel.SubscriptionViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPresenter extends BasePresenter<SubscriptionView> {

    /**
     * Must be set before any analytics call; getUpsellSource derives the source string from it.
     */
    public PlanPeriod subscriptionPlanType;

    private final PaymentCallback remoteLogger;

    private final SubscriptionAnalytics analytics;

    private final SubscriptionViewModel subscriptionViewModel;

    private final SubscriptionPurchaseUseCase sendSubscriptionUseCase;

    private final PurchasesUseCase getAllSkuDetailsUseCase;


    public SubscriptionPresenter(PaymentCallback remoteLogger, SubscriptionAnalytics analytics,
        SubscriptionViewModel subscriptionViewModel,
        SubscriptionPurchaseUseCase sendSubscriptionUseCase,
        PurchasesUseCase getAllSkuDetailsUseCase) {
        super();
        Intrinsics.checkNotNullParameter(remoteLogger, "remoteLogger");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(subscriptionViewModel, "subscriptionViewModel");
        Intrinsics.checkNotNullParameter(sendSubscriptionUseCase, "sendSubscriptionUseCase");
        Intrinsics.checkNotNullParameter(getAllSkuDetailsUseCase, "getAllSkuDetailsUseCase");
        this.remoteLogger = remoteLogger;
        this.analytics = analytics;
        this.subscriptionViewModel = subscriptionViewModel;
        this.sendSubscriptionUseCase = sendSubscriptionUseCase;
        this.getAllSkuDetailsUseCase = getAllSkuDetailsUseCase;
    }

    /**
     * Holds the latest SKU-details subscription; each loadSkuDetails call overwrites it.
     */
    private Disposable disposable;


    /**
     * Perks depend only on the plan period and are shown synchronously, with no loading step.
     */
    public final void showPlanOptions(PlanPeriod subscriptionPlanType) {
        Intrinsics.checkNotNullParameter(subscriptionPlanType, "subscriptionPlanType");
        SubscriptionView view = getView();
        if (view != null) {
            view.showPlans(UpsellFactory.INSTANCE.getUpsellPerks(subscriptionPlanType));
        }
    }

    public final void loadSubscriptionItems(PlanPeriod subscriptionPlanType) {
        Intrinsics.checkNotNullParameter(subscriptionPlanType, "subscriptionPlanType");
        final
        class ShowItemsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

            ShowItemsCallback() {
                super(1);
            }

            /**
             * The list argument is ignored; the items shown come from the view model, which
             * SkuDetailsHandler filled just before invoking this callback.
             */
            public final void accept(List items) {
                Intrinsics.checkNotNullParameter(items, "it");
                SubscriptionView view = SubscriptionPresenter.this.getView();
                if (view != null) {
                    view.showItems(SubscriptionPresenter.this.subscriptionViewModel.getItems());
                }
            }

            @Override
            public Object invoke(Object value) {
                accept((List) value);
                return Unit.INSTANCE;
            }
        }
        loadSkuDetails(subscriptionPlanType, new ShowItemsCallback());
    }

    /**
     * Fetches SKU details and switches to the main thread before the handler runs, so view-model
     * writes and view calls happen there. The handler builds the plans twice from the same inputs:
     * one list is stored in the view model, and a mutable copy of the other is passed to onLoaded.
     * The work happens in doOnSuccess with an empty success consumer. An error from the fetch, or
     * one thrown by the handler, reaches the error consumer and is logged as "Could not load
     * prices".
     */
    private final void loadSkuDetails(PlanPeriod planPeriod,
        kotlin.jvm.functions.Function1<? super List<UpsellItem>, Unit> onLoaded) {
        io.reactivex.Single skuDetailsSingle = getAllSkuDetailsUseCase.buildSingle().observeOn(RxSchedulers.INSTANCE.mainThreadScheduler());
        final class SkuDetailsHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

            SkuDetailsHandler() {
                super(1);
            }

            public final void accept(List<SkuEntry> skuDetails) {
                subscriptionViewModel.setItems(
                    UpsellFactory.INSTANCE.getUpsellPlans(planPeriod, skuDetails));
                onLoaded.invoke(CollectionsKt.toMutableList(
                    UpsellFactory.INSTANCE.getUpsellPlans(planPeriod, skuDetails)));
            }

            @Override
            public Object invoke(Object value) {
                accept((List) value);
                return Unit.INSTANCE;
            }
        }
        kotlin.jvm.functions.Function1 handler = new SkuDetailsHandler();
        disposable = skuDetailsSingle.doOnSuccess(value -> invokeSkuCallback(handler, value)).subscribe(value -> { }, error -> LogFacade.logMessageWithThrowable((Throwable) error, "Could not load prices"));
    }

    /**
     * YEARLY_WITH_GIFT maps to "meal_plan_gift_upsell", and every other period maps to
     * "locked_food_upsell". Throws while subscriptionPlanType is unset.
     */
    private final String getUpsellSource() {
        return getSubscriptionPlanType() == PlanPeriod.YEARLY_WITH_GIFT ? "meal_plan_gift_upsell" : "locked_food_upsell";
    }

    /**
     * Logs the sale with the stored subscription id and starts sending the purchase. The view is
     * told of success without waiting for the send, whose result goes to a LoggingSingleObserver.
     */
    public final void onPurchaseCompleted(Purchase2 purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        analytics.logSaleFailed(getUpsellSource(), subscriptionViewModel.getSubscriptionId());
        sendSubscription(purchase);
        SubscriptionView view = getView();
        if (view != null) {
            view.showPurchaseSuccess();
        }
    }

    /**
     * Stores a request model built from the purchase's id, order id, token and time on the use
     * case, then executes it.
     */
    private final void sendSubscription(Purchase2 purchase) {
        sendSubscriptionUseCase.setSubscriptionRequestModel(
            new SubscriptionRequestModel(purchase.getId(), purchase.getOrderId(),
                purchase.getToken(), purchase.getTime()));
        sendSubscriptionUseCase.execute(new LoggingSingleObserver());
    }

    /**
     * Logs a cancel event with the stored subscription id and passes the error to remoteLogger;
     * the view is not updated here.
     */
    public final void onPurchaseFailed(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        analytics.logSaleCanceled(getUpsellSource(), subscriptionViewModel.getSubscriptionId());
        remoteLogger.onError(error);
    }

    /**
     * Reports the subscription id that onNextClicked stored in the view model.
     */
    public final void onPurchaseClicked() {
        analytics.logSaleStarted(getUpsellSource(), subscriptionViewModel.getSubscriptionId());
    }

    /**
     * Reloads SKU details, which replaces the view-model items, then shows those items with
     * selectById applied for selectedItem's id.
     */
    public final void selectItem(UpsellItem selectedItem,
        PlanPeriod subscriptionPlanType) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        Intrinsics.checkNotNullParameter(subscriptionPlanType, "subscriptionPlanType");
        final
        class SelectItemCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

            SelectItemCallback() {
                super(1);
            }

            public final void accept(List items) {
                Intrinsics.checkNotNullParameter(items, "it");
                SubscriptionView view = SubscriptionPresenter.this.getView();
                if (view != null) {
                    view.showItems(
                        UpsellItemsKt.selectById(subscriptionViewModel.getItems(), selectedItem.getId()));
                }
            }

            @Override
            public Object invoke(Object value) {
                accept((List) value);
                return Unit.INSTANCE;
            }
        }
        loadSkuDetails(subscriptionPlanType, new SelectItemCallback());
    }

    /**
     * The first selected item wins, and the method returns after handling it. For example, items
     * [A, B(selected), C] store B's id and new price, log B and show B's id. If no item is
     * selected, including when the list is empty, it throws NoSuchElementException.
     */
    public final void onNextClicked() {
        for (UpsellItem item : subscriptionViewModel.getItems()) {
            if (item.isSelected()) {
                subscriptionViewModel.setSubscriptionId(item.getId());
                subscriptionViewModel.setPrice(item.getNewPrice());
                analytics.logSalePurchased(getUpsellSource(), item.getId());
                SubscriptionView view = getView();
                if (view != null) {
                    view.showMessage(subscriptionViewModel.getSubscriptionId());
                }
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Throws while the field is unset; the null assignment after the throw call is never reached.
     */
    public final PlanPeriod getSubscriptionPlanType() {
		PlanPeriod planPeriod = subscriptionPlanType;
		if (planPeriod == null) {
			Intrinsics.throwUninitializedPropertyAccessException("subscriptionPlanType");
			planPeriod = null;
		}

		return planPeriod;
	}

	public final void setSubscriptionPlanType(PlanPeriod planPeriod) {
		Intrinsics.checkNotNullParameter(planPeriod, "<set-?>");
		subscriptionPlanType = planPeriod;
	}

    /**
     * Logs the screen view with a source derived from subscriptionPlanType, so the plan type must
     * be set first.
     */
    public final void onScreenShown() {
        analytics.logSaleOpened(getUpsellSource());
    }

    /**
     * Forwards the RxJava success value to the Kotlin Function1 handler.
     */
    private static final void invokeSkuCallback(kotlin.jvm.functions.Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
