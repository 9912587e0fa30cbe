/*
 * Sends the subscription screen's analytics events, each carrying the sale type string and, in
 * most cases, a product id. Most methods log one event directly through Analytics.
 * sendLocalPurchase instead wraps a SaleConfirmationSuccessEvent and the catalog product looked up
 * from the id in a request, and runs it through a local-purchase use case.
 */
package subscription;

import analytics.Analytics;
import app.billing3.Product;
import app.analytics.events.SaleConfirmationFailEvent;
import app.analytics.events.SaleConfirmationRefuseEvent;
import app.analytics.events.SaleConfirmationSuccessEvent;
import app.analytics.events.SaleScreenSelectTapEvent;
import app.analytics.events.SaleScreenViewEvent;
import app.rx.observer.LoggingCompletableObserver;
import purchase.LocalPurchasesRequest;
import purchase.LocalPurchasesUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionAnalytics {
   private final Analytics analytics;
   private final LocalPurchasesUseCase sendLocalPurchaseValuesUseCase;

   public SubscriptionAnalytics(Analytics analytics, LocalPurchasesUseCase sendLocalPurchaseValuesUseCase) {
      Intrinsics.checkNotNullParameter(analytics, "analytics");
      Intrinsics.checkNotNullParameter(sendLocalPurchaseValuesUseCase, "sendLocalPurchaseValuesUseCase");
      this.analytics = analytics;
      this.sendLocalPurchaseValuesUseCase = sendLocalPurchaseValuesUseCase;
   }

   /**
    * setRequest is called before execute so that this run uses this purchase's request. Errors
    * from the run go to the LoggingCompletableObserver, not to the caller.
    */
   public void sendLocalPurchase(String saleType, String subsId) {
      Intrinsics.checkNotNullParameter(saleType, "saleType");
      Intrinsics.checkNotNullParameter(subsId, "subsId");
      SaleConfirmationSuccessEvent event = new SaleConfirmationSuccessEvent(saleType, subsId);
      LocalPurchasesUseCase useCase = this.sendLocalPurchaseValuesUseCase;
      useCase.setRequest(new LocalPurchasesRequest(Product.catalog.fromId(subsId), event));
      useCase.execute(new LoggingCompletableObserver());
   }

   /**
    * Called from the presenter's loadSkuDetails each time prices are requested.
    */
   public void trackSale(String saleType) {
      Intrinsics.checkNotNullParameter(saleType, "saleType");
      this.analytics.logEvent(new SaleScreenViewEvent(saleType));
   }

   public void trackSubscriptionCancel(String saleType, String subsId) {
      Intrinsics.checkNotNullParameter(saleType, "saleType");
      Intrinsics.checkNotNullParameter(subsId, "subsId");
      this.analytics.logEvent(new SaleConfirmationFailEvent(saleType, subsId));
   }

   public void trackSubscriptionPurchase(String saleType, String subsId) {
      Intrinsics.checkNotNullParameter(saleType, "saleType");
      Intrinsics.checkNotNullParameter(subsId, "subsId");
      this.analytics.logEvent(new SaleConfirmationRefuseEvent(saleType, subsId));
   }

   /**
    * Reached through the presenter's applyPlan, so it fires on each buy-button tap before the
    * store purchase flow starts.
    */
   public void trackSubscriptionRenewal(String saleType, String subsId) {
      Intrinsics.checkNotNullParameter(saleType, "saleType");
      Intrinsics.checkNotNullParameter(subsId, "subsId");
      this.analytics.logEvent(new SaleScreenSelectTapEvent(saleType, subsId));
   }
}
