/*
 * Turns onboarding purchase steps into analytics events, each a concrete event object passed to
 * Analytics.logEvent2 with the sale type as its first argument. purchaseSubscription also hands a
 * success event and the matching Product to LocalPurchasesUseCase and runs it. The static helpers
 * let callers omit the variation by mask, and the $default aliases forward to those helpers. Each
 * helper therefore ends in one of the five tracking methods that take a variation.
 */
package onboarding;

import analytics.Analytics;

import app.billing3.Product;

import app.rx.observer.LoggingCompletableObserver;

import onboarding.events.OnbSaleSuccessEvent;
import onboarding.events.SaleConfirmationFailEvent;
import onboarding.events.SaleConfirmationRefuseEvent;
import onboarding.events.SaleConfirmationSuccessEvent;
import onboarding.events.SaleScreenCloseTapEvent;
import onboarding.events.SaleScreenSelectTapEvent;
import onboarding.events.SaleScreenViewEvent;

import purchase.LocalPurchasesRequest;
import purchase.LocalPurchasesUseCase;

public final class SubscriptionAnalyticsTracker {
   private final Analytics analytics;
   private final LocalPurchasesUseCase sendLocalPurchaseValuesUseCase;

   public SubscriptionAnalyticsTracker(Analytics analytics, LocalPurchasesUseCase sendLocalPurchaseValuesUseCase) {
      this.analytics = analytics;
      this.sendLocalPurchaseValuesUseCase = sendLocalPurchaseValuesUseCase;
   }

   // The static variants substitute "" for the argument whose bit is set in the mask.
   public static void trackVariationSelectedDefault(SubscriptionAnalyticsTracker tracker, String variation, String saleType, int mask, Object marker) {
      // Bit 1 covers variation, the first argument after the tracker. Other bits are ignored, and
      // marker is never read. Example from onSkip: mask 1 with a null variation logs a
      // SaleScreenCloseTapEvent with sale type "onboarding" and an empty variation.
      tracker.trackVariationSelected((mask & 1) != 0 ? "" : variation, saleType);
   }

   public static void trackVariationCancelledDefault(SubscriptionAnalyticsTracker tracker, String variation, String saleType, int mask, Object marker) {
      tracker.trackVariationCancelled((mask & 1) != 0 ? "" : variation, saleType);
   }

   /**
    * Variation is the third argument here, so bit 4 (not bit 1) blanks it. Mask 4 with a null
    * variation gives trackSubscriptionSelected(subsId, saleType, "").
    */
   public static void trackSubscriptionSelectedDefault(SubscriptionAnalyticsTracker tracker, String subsId, String saleType, String variation, int mask, Object marker) {
      tracker.trackSubscriptionSelected(subsId, saleType, (mask & 4) != 0 ? "" : variation);
   }

   /**
    * Variation is the second argument, hence bit 2. onContinueClicked passes mask 2 and gets
    * trackSubscriptionCancelled(sku, "", "onboarding"). The parameter order here is subsId,
    * variation, saleType, unlike the selected and completed variants.
    */
   public static void trackSubscriptionCancelledDefault(SubscriptionAnalyticsTracker tracker, String subsId, String variation, String saleType, int mask, Object marker) {
      tracker.trackSubscriptionCancelled(subsId, (mask & 2) != 0 ? "" : variation, saleType);
   }

   /**
    * Same layout as trackSubscriptionSelectedDefault: bit 4 blanks the third argument, variation.
    */
   public static void trackSubscriptionCompletedDefault(SubscriptionAnalyticsTracker tracker, String subsId, String saleType, String variation, int mask, Object marker) {
      tracker.trackSubscriptionCompleted(subsId, saleType, (mask & 4) != 0 ? "" : variation);
   }

   // The same events under the names of what the user did (screen view, subscribe tap, purchase
   // cancelled, purchase failed, close tap), with the same masks as the variants above.
   public static void trackScreenView$default(SubscriptionAnalyticsTracker tracker, String variation, String saleType, int mask, Object marker) {
      trackVariationCancelledDefault(tracker, variation, saleType, mask, marker);
   }

   public static void trackSubscribeClick$default(SubscriptionAnalyticsTracker tracker, String subsId, String variation, String saleType, int mask, Object marker) {
      trackSubscriptionCancelledDefault(tracker, subsId, variation, saleType, mask, marker);
   }

   public static void trackPurchaseCancel$default(SubscriptionAnalyticsTracker tracker, String subsId, String saleType, String variation, int mask, Object marker) {
      trackSubscriptionSelectedDefault(tracker, subsId, saleType, variation, mask, marker);
   }

   public static void trackPurchaseError$default(SubscriptionAnalyticsTracker tracker, String subsId, String saleType, String variation, int mask, Object marker) {
      trackSubscriptionCompletedDefault(tracker, subsId, saleType, variation, mask, marker);
   }

   public static void trackCloseClick$default(SubscriptionAnalyticsTracker tracker, String variation, String saleType, int mask, Object marker) {
      trackVariationSelectedDefault(tracker, variation, saleType, mask, marker);
   }

   /**
    * Logs a SaleScreenCloseTapEvent. The event takes the sale type before the variation, the
    * reverse of this method's parameters.
    */
   public final void trackVariationSelected(String variation, String saleType) {
      this.analytics.logEvent2(new SaleScreenCloseTapEvent(saleType, variation));
   }

   /**
    * Records a confirmed purchase in two ways: the SaleConfirmationSuccessEvent travels through
    * LocalPurchasesUseCase together with the Product resolved from subsId, and an
    * OnbSaleSuccessEvent goes straight to Analytics.
    */
   public final void purchaseSubscription(String subsId, String saleType) {
      SaleConfirmationSuccessEvent event = new SaleConfirmationSuccessEvent(saleType, subsId);
      this.sendLocalPurchaseValuesUseCase.setRequest(new LocalPurchasesRequest(Product.Companion.fromId(subsId), event));
      // The request is set on the use case before execute, and nothing here waits for the
      // completable to finish.
      this.sendLocalPurchaseValuesUseCase.execute(new LoggingCompletableObserver());
      this.analytics.logEvent2(new OnbSaleSuccessEvent(saleType, subsId));
   }

   public final void trackVariationCancelled(String variation, String saleType) {
      // Builds the event as (saleType, variation), again reversing the parameter order.
      this.analytics.logEvent2(new SaleScreenViewEvent(saleType, variation));
   }

   /**
    * Logs a SaleConfirmationRefuseEvent with saleType, subsId and variation in that order.
    */
   public final void trackSubscriptionSelected(String subsId, String saleType, String variation) {
      this.analytics.logEvent2(new SaleConfirmationRefuseEvent(saleType, subsId, variation));
   }

   /**
    * Logs a SaleScreenSelectTapEvent with saleType moved first, followed by subsId and variation.
    */
   public final void trackSubscriptionCancelled(String subsId, String variation, String saleType) {
      this.analytics.logEvent2(new SaleScreenSelectTapEvent(saleType, subsId, variation));
   }

   /**
    * Logs a SaleConfirmationFailEvent with saleType, subsId and variation in that order.
    */
   public final void trackSubscriptionCompleted(String subsId, String saleType, String variation) {
      this.analytics.logEvent2(new SaleConfirmationFailEvent(saleType, subsId, variation));
   }
}
