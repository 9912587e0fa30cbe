/*
 * Presenter for the subscription screen; it keeps the chosen plan in SubscriptionViewModel and
 * reaches the view only through nullable getView calls. loadSkuDetails seeds the yearly basic plan
 * and fetches store prices, and onSubscribeClicked applies that plan and asks the view to buy it.
 * The fragment feeds the finished purchase back through handlePurchase, which posts it to the
 * backend and, on success, asks the view to show the congratulation screen. All Rx subscriptions
 * go into one CompositeDisposable that unbindView clears.
 */
package subscription;

import app.log.LogFacade;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.base.BasePresenter;
import app.billing3.Product;
import app.billing3.Purchase2;
import app.billing3.SkuEntry;
import app.common.RxSchedulers;
import app.billing5.PurchasesUseCase;
import app.billing5.SubscriptionPurchaseUseCase;
import viewmodel.SubscriptionViewModel;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionPresenter extends BasePresenter<SubscriptionView> {
   private final SubscriptionAnalytics analytics;
   /**
    * It is only cleared and never replaced. Because clear, unlike dispose, leaves the container
    * usable, a view bound again can start new loads.
    */
   private CompositeDisposable disposables;
   private final PurchasesUseCase skuDetailsUseCase;
   private final SubscriptionPurchaseUseCase sendSubscriptionUseCase;
   private final SubscriptionViewModel subscriptionVM;

   public SubscriptionPresenter(SubscriptionAnalytics analytics, SubscriptionPurchaseUseCase sendSubscriptionUseCase, SubscriptionViewModel subscriptionVM, PurchasesUseCase getAllSkuDetailsUseCase) {
      Intrinsics.checkNotNullParameter(analytics, "analytics");
      Intrinsics.checkNotNullParameter(sendSubscriptionUseCase, "sendSubscriptionUseCase");
      Intrinsics.checkNotNullParameter(subscriptionVM, "subscriptionVM");
      Intrinsics.checkNotNullParameter(getAllSkuDetailsUseCase, "getAllSkuDetailsUseCase");
      this.analytics = analytics;
      this.sendSubscriptionUseCase = sendSubscriptionUseCase;
      this.subscriptionVM = subscriptionVM;
      this.skuDetailsUseCase = getAllSkuDetailsUseCase;
      this.disposables = new CompositeDisposable();
   }

   /**
    * Static accessors that the local callback classes use to read the view model and the current
    * view.
    */
   public static final SubscriptionViewModel accessSubscriptionVM(SubscriptionPresenter presenter) {
      return presenter.subscriptionVM;
   }

   public static final SubscriptionView accessView(SubscriptionPresenter presenter) {
      return presenter.getView();
   }

   /**
    * Stores the plan's id and its price, converted to a string, in the view model, then records
    * the select-tap event through trackSubscriptionRenewal.
    */
   private final void applyPlan(Product plan) {
      this.subscriptionVM.setSubscriptionId(plan.getId());
      this.subscriptionVM.setPrice(String.valueOf(plan.getPrice()));
      this.analytics.trackSubscriptionRenewal("meal_plan", plan.getId());
   }

   /**
    * These invoke helpers adapt a Kotlin Function1 to the Rx Consumer interface and fail fast if
    * the function is null.
    */
   private static final void invokePurchaseStatusCallback(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeResponseCallback(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeSkuCallback(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeErrorCallback(Function1 callback, Object value) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(value);
   }

   /**
    * Sends the purchase's id, order id, token and time to the backend. The request model is set on
    * the use case before buildUseCase is called.
    */
   private final void sendSubscription(Purchase2 purchase) {
      SubscriptionPurchaseUseCase useCase = this.sendSubscriptionUseCase;
      useCase.setSubscriptionRequestModel(new SubscriptionRequestModel(purchase.getId(), purchase.getOrderId(), purchase.getToken(), purchase.getTime()));
      CompositeDisposable disposables = this.disposables;
      Single request = useCase.buildUseCase();

      final class SubscribeCallback extends Lambda implements Function1 {
         SubscribeCallback() {
            super(1);
         }

         /**
          * Runs when the request is subscribed and switches the view to its loading state.
          */
         public final void onSubscribe(Disposable disposable) {
            SubscriptionView view = SubscriptionPresenter.accessView(SubscriptionPresenter.this);
            if(view != null) {
               view.setLoading(true);
            }
         }

         @Override
         public Object invoke(Object value) {
            onSubscribe((Disposable)value);
            return Unit.INSTANCE;
         }
      }

      Function1 subscribeCallback = new SubscribeCallback();
      Single withLoading = request.doOnSubscribe(value -> SubscriptionPresenter.invokePurchaseStatusCallback(subscribeCallback, value));

      final class ResponseCallback extends Lambda implements Function1 {
         ResponseCallback() {
            super(1);
         }

         /**
          * Ignores the response body and passes the id stored in the view model, not the
          * purchase's own id, to showCongrats.
          */
         public final void onResponse(SubscriptionResponse response) {
            SubscriptionView view = SubscriptionPresenter.accessView(SubscriptionPresenter.this);
            if(view != null) {
               view.showCongrats(SubscriptionPresenter.accessSubscriptionVM(SubscriptionPresenter.this).getSubscriptionId());
            }
         }

         @Override
         public Object invoke(Object value) {
            onResponse((SubscriptionResponse)value);
            return Unit.INSTANCE;
         }
      }

      Function1 responseCallback = new ResponseCallback();
      Consumer onSuccess = value -> SubscriptionPresenter.invokeResponseCallback(responseCallback, value);
      Function1 errorCallback = LogSubscriptionError.INSTANCE;
      disposables.add(withLoading.subscribe(onSuccess, value -> SubscriptionPresenter.invokeErrorCallback(errorCallback, value)));
   }

   /**
    * Clears pending subscriptions before detaching the view, so callbacks already in flight are
    * dropped instead of reaching a view that is going away.
    */
   @Override
   public void unbindView() {
      this.disposables.clear();
      super.unbindView();
   }

   /**
    * Only subscription purchases go to the backend; any other product type is ignored.
    */
   public final void handlePurchase(Purchase2 purchase) {
      Intrinsics.checkNotNullParameter(purchase, "purchase");
      switch(purchase.getType()) {
      case SUBSCRIPTION:
         this.sendSubscription(purchase);
         break;
      default:
         break;
      }
   }

   /**
    * Seeds the view model with the yearly basic plan, so report calls made before any tap still
    * carry its id.
    */
   public final void loadSkuDetails() {
      this.analytics.trackSale("meal_plan");
      Product.SubscriptionProduct.BetterMenYearlyBasic basic = Product.SubscriptionProduct.BetterMenYearlyBasic.INSTANCE;
      Product.SubscriptionProduct.BetterMenYearlyPremium premium = Product.SubscriptionProduct.BetterMenYearlyPremium.INSTANCE;
      this.subscriptionVM.setSubscriptionId(basic.getId());
      this.subscriptionVM.setPrice(String.valueOf(basic.getPrice()));
      CompositeDisposable disposables = this.disposables;
      // observeOn puts the doOnSuccess callback on the main thread, where it touches the view.
      Single skuDetails = this.skuDetailsUseCase.buildUseCase().observeOn(RxSchedulers.instance.mainThreadScheduler());

      final class SkuDetailsCallback extends Lambda implements Function1 {
         SkuDetailsCallback() {
            super(1);
         }

         /**
          * Needs both store entries: the premium price is shown as the old price and the basic
          * price as the new one. For the entries [basic, premium], the outer loop stops at index 1
          * and the inner loop at index 0. If either id is missing, a NoSuchElementException is
          * thrown inside doOnSuccess. Rx routes it to the error consumer, which logs "Could not
          * load prices", and no prices are shown.
          */
         public final void onSkuDetails(List<SkuEntry> skuEntries) {
            Intrinsics.checkNotNullExpressionValue(skuEntries, "skuEntries");
            Product.SubscriptionProduct regular = premium;
            for(SkuEntry premiumEntry : skuEntries) {
               if(Intrinsics.areEqual(premiumEntry.getId(), regular.getId())) {
                  Product.SubscriptionProduct offer = basic;
                  for(SkuEntry basicEntry : skuEntries) {
                     if(Intrinsics.areEqual(basicEntry.getId(), offer.getId())) {
                        SubscriptionView view = SubscriptionPresenter.accessView(SubscriptionPresenter.this);
                        if(view != null) {
                           view.showPrices(premiumEntry.getDisplayedPrice(), basicEntry.getDisplayedPrice());
                        }
                        return;
                     }
                  }
                  throw new NoSuchElementException("Collection contains no element matching the predicate.");
               }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }

         @Override
         public Object invoke(Object value) {
            onSkuDetails((List)value);
            return Unit.INSTANCE;
         }
      }

      Function1 skuCallback = new SkuDetailsCallback();
      // Success is fully handled in doOnSuccess, so the subscribe success consumer is empty.
      disposables.add(skuDetails.doOnSuccess(value -> SubscriptionPresenter.invokeSkuCallback(skuCallback, value)).subscribe(value -> { }, error -> LogFacade.logMessageWithThrowable((Throwable) error, "Could not load prices")));
   }

   /**
    * Always buys the yearly basic plan, passing the view model id that applyPlan has just set.
    */
   public final void onSubscribeClicked() {
      this.applyPlan(Product.SubscriptionProduct.BetterMenYearlyBasic.INSTANCE);
      SubscriptionView view = this.getView();
      if(view != null) {
         view.onSubscriptionSelected(this.subscriptionVM.getSubscriptionId());
      }

   }

   /**
    * The report methods read the plan id from the view model, so they reflect the last plan
    * applied or seeded.
    */
   public final void reportPurchaseCancel() {
      this.analytics.trackSubscriptionCancel("meal_plan", this.subscriptionVM.getSubscriptionId());
   }

   public final void reportPurchaseError() {
      this.analytics.trackSubscriptionPurchase("meal_plan", this.subscriptionVM.getSubscriptionId());
   }

   /**
    * The fragment calls this right after handlePurchase, without waiting for the backend reply.
    */
   public final void reportPurchaseSuccess() {
      this.analytics.sendLocalPurchase("meal_plan", this.subscriptionVM.getSubscriptionId());
   }
}
