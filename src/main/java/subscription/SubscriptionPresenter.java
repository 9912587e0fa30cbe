package subscription;

import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;

import io.reactivex.x_2;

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

import kl.b_2;

import wm.k_2;

/**
 * Drives the meal-plan sale screen. It loads prices, starts a purchase and sends the finished
 * subscription to the backend. The chosen plan is kept in subscriptionVM.
 */
public final class SubscriptionPresenter extends BasePresenter<SubscriptionView> {
   private final SubscriptionAnalytics analytics;
   private kl.a_2 disposables;
   private final PurchasesUseCase skuDetailsUseCase;
   private final SubscriptionPurchaseUseCase sendSubscriptionUseCase;
   private final SubscriptionViewModel subscriptionVM;

   public SubscriptionPresenter(SubscriptionAnalytics analytics, SubscriptionPurchaseUseCase sendSubscriptionUseCase, SubscriptionViewModel subscriptionVM, PurchasesUseCase getAllSkuDetailsUseCase) {
      k_2.g(analytics, "analytics");
      k_2.g(sendSubscriptionUseCase, "sendSubscriptionUseCase");
      k_2.g(subscriptionVM, "subscriptionVM");
      k_2.g(getAllSkuDetailsUseCase, "getAllSkuDetailsUseCase");
      this.analytics = analytics;
      this.sendSubscriptionUseCase = sendSubscriptionUseCase;
      this.subscriptionVM = subscriptionVM;
      this.skuDetailsUseCase = getAllSkuDetailsUseCase;
      this.disposables = new kl.a_2();
   }

   public static final SubscriptionViewModel accessSubscriptionVM(SubscriptionPresenter presenter) {
      return presenter.subscriptionVM;
   }

   public static final SubscriptionView accessView(SubscriptionPresenter presenter) {
      return presenter.getView();
   }

   /**
    * Stores the plan id, and its price as text, in the view model so later reports use this id.
    */
   private final void applyPlan(Product plan) {
      this.subscriptionVM.setSubscriptionId(plan.getId());
      this.subscriptionVM.setPrice(String.valueOf(plan.getPrice()));
      this.analytics.trackSubscriptionRenewal("meal_plan", plan.getId());
   }

   private static final void invokePurchaseStatusCallback(vm.l_2 callback, Object value) {
      k_2.g(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeResponseCallback(vm.l_2 callback, Object value) {
      k_2.g(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeSkuCallback(vm.l_2 callback, Object value) {
      k_2.g(callback, "$tmp0");
      callback.invoke(value);
   }

   private static final void invokeErrorCallback(vm.l_2 callback, Object value) {
      k_2.g(callback, "$tmp0");
      callback.invoke(value);
   }

   /**
    * Sends one completed subscription purchase to the backend.
    */
   private final void sendSubscription(Purchase2 purchase) {
      SubscriptionPurchaseUseCase useCase = this.sendSubscriptionUseCase;
      // Built from the purchase's own id, order id, token and time.
      useCase.setSubscriptionRequestModel(new SubscriptionRequestModel(purchase.getId(), purchase.getOrderId(), purchase.getToken(), purchase.getTime()));
      kl.a_2 disposables = this.disposables;
      x_2 request = useCase.buildUseCase();

      final class SubscribeCallback extends wm.l_2 implements vm.l_2 {
         SubscribeCallback() {
            super(1);
         }

         /**
          * Shows the loader as soon as the request is subscribed, if a view is still bound.
          */
         public final void onSubscribe(b_2 disposable) {
            SubscriptionView view = SubscriptionPresenter.accessView(SubscriptionPresenter.this);
            if(view != null) {
               view.setLoading(true);
            }
         }

         @Override
         public Object invoke(Object value) {
            onSubscribe((b_2)value);
            return lm.x_2.a;
         }
      }

      vm.l_2 subscribeCallback = new SubscribeCallback();
      x_2 withLoading = request.j(value -> SubscriptionPresenter.invokePurchaseStatusCallback(subscribeCallback, value));

      final class ResponseCallback extends wm.l_2 implements vm.l_2 {
         ResponseCallback() {
            super(1);
         }

         public final void onResponse(SubscriptionResponse response) {
            SubscriptionView view = SubscriptionPresenter.accessView(SubscriptionPresenter.this);
            if(view != null) {
               // Opens congrats with the id held in the view model, not the id of the purchase
               // that was sent.
               view.showCongrats(SubscriptionPresenter.accessSubscriptionVM(SubscriptionPresenter.this).getSubscriptionId());
            }
         }

         @Override
         public Object invoke(Object value) {
            onResponse((SubscriptionResponse)value);
            return lm.x_2.a;
         }
      }

      vm.l_2 responseCallback = new ResponseCallback();
      nl.g_2 onSuccess = value -> SubscriptionPresenter.invokeResponseCallback(responseCallback, value);
      // Errors are only logged; the view is not told about them.
      vm.l_2 errorCallback = LogSubscriptionError.INSTANCE;
      disposables.c(withLoading.B(onSuccess, value -> SubscriptionPresenter.invokeErrorCallback(errorCallback, value)));
   }

   @Override
   public void unbindView() {
      // Pending requests are cleared before the view is detached, so callbacks stop reaching it.
      this.disposables.d();
      super.unbindView();
   }

   /**
    * Only subscription purchases go to the backend. Every other type is ignored.
    */
   public final void handlePurchase(Purchase2 purchase) {
      k_2.g(purchase, "purchase");
      switch(purchase.getType()) {
      case SUBSCRIPTION:
         this.sendSubscription(purchase);
         break;
      default:
         break;
      }
   }

   /**
    * Selects the basic yearly plan by default, then fetches SKU details to show the premium price
    * as the old one and the basic price as the new one.
    */
   public final void loadSkuDetails() {
      this.analytics.trackSale("meal_plan");
      Product.SubscriptionProduct.YearlyBasic basic = Product.SubscriptionProduct.YearlyBasic.INSTANCE;
      Product.SubscriptionProduct.YearlyPremium premium = Product.SubscriptionProduct.YearlyPremium.INSTANCE;
      this.subscriptionVM.setSubscriptionId(basic.getId());
      this.subscriptionVM.setPrice(String.valueOf(basic.getPrice()));
      kl.a_2 disposables = this.disposables;
      // Results are delivered on the main thread, so the callback can touch views.
      x_2 skuDetails = this.skuDetailsUseCase.buildUseCase().u(RxSchedulers.instance.mainThreadScheduler());

      final class SkuDetailsCallback extends wm.l_2 implements vm.l_2 {
         SkuDetailsCallback() {
            super(1);
         }

         public final void onSkuDetails(List<SkuEntry> skuEntries) {
            k_2.f(skuEntries, "skuEntries");
            // Finds the premium entry first, then searches the same list again for the basic
            // entry. For prices of 59.99 and 29.99 the view gets ("59.99", "29.99").
            Product.SubscriptionProduct regular = premium;
            for(SkuEntry premiumEntry : skuEntries) {
               if(k_2.b(premiumEntry.getSku(), regular.getId())) {
                  Product.SubscriptionProduct offer = basic;
                  for(SkuEntry basicEntry : skuEntries) {
                     if(k_2.b(basicEntry.getSku(), offer.getId())) {
                        SubscriptionView view = SubscriptionPresenter.accessView(SubscriptionPresenter.this);
                        if(view != null) {
                           view.showPrices(premiumEntry.getPrice(), basicEntry.getPrice());
                        }
                        return;
                     }
                  }
                  // Reached when the list has the premium entry but no basic entry.
                  throw new NoSuchElementException("Collection contains no element matching the predicate.");
               }
            }
            // Reached when the list has no premium entry, or when the list is empty.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }

         @Override
         public Object invoke(Object value) {
            onSkuDetails((List)value);
            return lm.x_2.a;
         }
      }

      vm.l_2 skuCallback = new SkuDetailsCallback();
      disposables.c(skuDetails.k(value -> SubscriptionPresenter.invokeSkuCallback(skuCallback, value)).z());
   }

   /**
    * The tap always buys the basic yearly plan. The plan is stored first, so the view reads back
    * the same id.
    */
   public final void onSubscribeClicked() {
      this.applyPlan(Product.SubscriptionProduct.YearlyBasic.INSTANCE);
      SubscriptionView view = this.getView();
      if(view != null) {
         view.onSubscriptionSelected(this.subscriptionVM.getSubscriptionId());
      }

   }

   public final void reportPurchaseCancel() {
      this.analytics.trackSubscriptionCancel("meal_plan", this.subscriptionVM.getSubscriptionId());
   }

   public final void reportPurchaseError() {
      this.analytics.trackSubscriptionPurchase("meal_plan", this.subscriptionVM.getSubscriptionId());
   }

   public final void reportPurchaseSuccess() {
      this.analytics.sendLocalPurchase("meal_plan", this.subscriptionVM.getSubscriptionId());
   }
}
