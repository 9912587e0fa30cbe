/*
 * Drives the onboarding paywall: it loads SKU details, caches them and turns them into three price
 * rows, records which of the container's three positions the user picks, and reacts to continue,
 * purchase and skip events. The selection lives in SubscriptionViewModel (SKU id and price) and
 * OnboardingState (plan period). Every picker resolves a position through
 * OnboardingSubscriptionContainer.getAvailableSkus, so the container's plan type must be one that
 * method accepts. observePrices fills the shared EntryList that getSelectedSkuName later reads.
 * Analytics go through SubscriptionAnalyticsTracker with the sale type "onboarding", and view
 * calls are skipped while no view is attached.
 */
package onboarding;

import android.content.res.Resources;

import app.base.BasePresenter;
import app.billing3.PlanPeriod;
import app.billing3.Product;
import app.billing3.Purchase2;
import app.billing3.SkuEntry;
import app.billing3.SkuEntryMapper;
import app.billing5.PurchasesUseCase;
import app.billing5.SubscriptionPurchaseUseCase;
import app.common.RxSchedulers;
import app.onboarding.OnboardingState;
import app.rx.observer.LoggingSingleObserver;
import app.segment.sync.SegmentUpdater;
import app.state2.EntryList;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

import payment.PaymentCallback;

import viewmodel.SubscriptionViewModel;

public final class OnboardingPresenter extends BasePresenter<OnboardingView> {
   private final Lazy<SubscriptionPurchaseUseCase> sendSubscriptionUseCase;
   private final SegmentUpdater segmentationAnalytics;
   private final SubscriptionAnalyticsTracker subscriptionAnalytics;
   private final OnboardingState onboardingViewModel;
   private final SubscriptionViewModel subscriptionViewModel;
   private final OnboardingSubscriptionContainer subscriptionsContainer;
   private final Lazy<PaymentCallback> remoteLogger;
   private final Resources resources;
   private final PurchasesUseCase getAllSkuDetailsUseCase;
   /**
    * Shared SKU-detail list: observePrices writes it on success, and getSelectedSkuName reads it.
    */
   private final EntryList skuEntriesInMemoryCache;

   public OnboardingPresenter(Lazy<SubscriptionPurchaseUseCase> sendSubscriptionUseCase, SegmentUpdater segmentationAnalytics, SubscriptionAnalyticsTracker subscriptionAnalytics, OnboardingState onboardingViewModel, SubscriptionViewModel subscriptionViewModel, OnboardingSubscriptionContainer subscriptionsContainer, Lazy<PaymentCallback> remoteLogger, Resources resources, PurchasesUseCase getAllSkuDetailsUseCase, EntryList skuEntriesInMemoryCache) {
      super();
      this.sendSubscriptionUseCase = sendSubscriptionUseCase;
      this.segmentationAnalytics = segmentationAnalytics;
      this.subscriptionAnalytics = subscriptionAnalytics;
      this.onboardingViewModel = onboardingViewModel;
      this.subscriptionViewModel = subscriptionViewModel;
      this.subscriptionsContainer = subscriptionsContainer;
      this.remoteLogger = remoteLogger;
      this.resources = resources;
      this.getAllSkuDetailsUseCase = getAllSkuDetailsUseCase;
      this.skuEntriesInMemoryCache = skuEntriesInMemoryCache;
   }

   /**
    * Builds the localized row for a plan position. With position 1 and prices "$9.99" and "$0.83",
    * the title formats "$9.99" with the 12-weeks string and the description formats "$0.83" with
    * the per-week string. Position 2 gets only a lifetime description and a null title. Any other
    * position throws IllegalStateException, so callers must stay within 0..2.
    */
   private final OnboardingPlanItems.OnboardingPlanItem createPlanItem(int index, String headerPrice, String descriptionPrice) {
      OnboardingPlanItems.OnboardingPlanItem item;
      String title;
      String description;
      switch (index) {
      case 0:
         title = this.resources.getString(R.string.purchases_per_week_localized, headerPrice);
         // observePrices passes position 0's displayed price as both arguments, so the same price
         // appears in the weekly title and in the expired-per-week description.
         description = this.resources.getString(R.string.purchases_expired_per_week_localized, descriptionPrice);
         item = new OnboardingPlanItems.OnboardingPlanItem(title, description);
         break;
      case 1:
         title = this.resources.getString(R.string.purchases_per_12_weeks_localized, headerPrice);
         description = this.resources.getString(R.string.purchases_per_week_localized, descriptionPrice);
         item = new OnboardingPlanItems.OnboardingPlanItem(title, description);
         break;
      case 2:
         description = this.resources.getString(R.string.purchases_lifetime_price_localized, descriptionPrice);
         item = new OnboardingPlanItems.OnboardingPlanItem(null, description);
         break;
      default:
         throw new IllegalStateException("Unexpected index " + index);
      }

      return item;
   }

   /**
    * Reports a completed purchase to the backend: the order id, product id, token and purchase
    * time go into a SubscriptionRequestModel, which is set on the use case before it runs.
    */
   private final void sendSubscriptionRequest(Purchase2 purchase) {
      SubscriptionPurchaseUseCase useCase = this.sendSubscriptionUseCase.get();
      String orderId = purchase.getOrderId();
      String id = purchase.getId();
      long time = purchase.getTime();
      String token = purchase.getToken();
      useCase.setSubscriptionRequestModel(new SubscriptionRequestModel(orderId, id, token, time));
      // Dagger's Lazy returns the same instance on each get, so this execute sends the model set
      // just above. Nothing here waits for the outcome.
      this.sendSubscriptionUseCase.get().execute(new LoggingSingleObserver<>());
   }

   /**
    * Handles the continue tap. If the user never picked a plan, position 1 is selected first,
    * exactly as selectDefaultPlan does, so the analytics and view calls below have a selection to
    * use.
    */
   public final void onContinueClicked() {
      if (!this.subscriptionViewModel.isSelected()) {
         OnboardingSubscriptionContainer container = this.subscriptionsContainer;
         Product product = container.getAvailableSkus().get(1);
         this.subscriptionViewModel.setSelectedSku(product.getId());
         this.subscriptionViewModel.setSelectedPrice(String.valueOf(product.getPrice()));
         this.onboardingViewModel.setSubscriptionPeriod(container.planTypeOf(product));
      }

      // Mask 2 blanks the variation, so this logs a SaleScreenSelectTapEvent with sale type
      // "onboarding", the selected SKU and an empty variation.
      SubscriptionAnalyticsTracker.trackSubscriptionCancelledDefault(this.subscriptionAnalytics, this.subscriptionViewModel.getSelectedSku(), null, "onboarding", 2, null);
      // The lifetime position maps to LIFE_TIME in planTypeOf and gets its own offer screen.
      // Positions 0 and 1 (WEEK and TREE_MONTHS) show the selected plan instead.
      if (this.onboardingViewModel.getSubscriptionPeriod() != PlanPeriod.LIFE_TIME) {
         OnboardingView view = this.getView();
         if (view != null) {
            view.showSelectedPlan(this.subscriptionViewModel.getSelectedSku());
         }
      } else {
         OnboardingView view = this.getView();
         if (view != null) {
            view.showLifetimeOffer(this.subscriptionViewModel.getSelectedSku());
         }
      }

   }

   /**
    * Mask 4 blanks the variation, and the event logged is a SaleConfirmationRefuseEvent for the
    * selected SKU.
    */
   public final void onPurchaseStarted() {
      SubscriptionAnalyticsTracker.trackSubscriptionSelectedDefault(this.subscriptionAnalytics, this.subscriptionViewModel.getSelectedSku(), "onboarding", null, 4, null);
   }

   /**
    * Logs a SaleConfirmationFailEvent for the selected SKU with an empty variation, then passes
    * the error to the lazily created PaymentCallback.
    */
   public final void onPurchaseError(Throwable error) {
      SubscriptionAnalyticsTracker.trackSubscriptionCompletedDefault(this.subscriptionAnalytics, this.subscriptionViewModel.getSelectedSku(), "onboarding", null, 4, null);
      this.remoteLogger.get().onError(error);
   }

   /**
    * On success, this records the purchase (local purchase values plus a sale-success event),
    * marks the subscription active in OnboardingState, sends the purchase to the backend and then
    * moves the view on. The SKU it reports is the one held in SubscriptionViewModel, not one read
    * from the purchase.
    */
   public final void onPurchaseSuccess(Purchase2 purchase) {
      this.subscriptionAnalytics.purchaseSubscription(this.subscriptionViewModel.getSelectedSku(), "onboarding");
      this.onboardingViewModel.setSubscriptionActive(true);
      this.sendSubscriptionRequest(purchase);
      OnboardingView view = this.getView();
      if (view != null) {
         view.navigateToNext();
      }

   }

   /**
    * Logs a SaleScreenViewEvent (mask 1 blanks the variation) and then switches the container's
    * plan type. That plan type decides what getAvailableSkus returns for every later position
    * lookup, and YEARLY_WITH_GIFT would make those lookups throw.
    */
   public final void onPlanSelected(PlanPeriod subscriptionPlanType) {
      this.segmentationAnalytics.onViewed();
      SubscriptionAnalyticsTracker.trackVariationCancelledDefault(this.subscriptionAnalytics, null, "onboarding", 1, null);
      this.subscriptionsContainer.setSubscriptionPlanType(subscriptionPlanType);
   }

   /**
    * Selects position 1 (BetterMenTwelveWeeks, period TREE_MONTHS). The SKU id and the price as a
    * string go to SubscriptionViewModel, and the period goes to OnboardingState. The list has
    * three entries, so get(1) is in range.
    */
   public final void selectDefaultPlan() {
      OnboardingSubscriptionContainer container = this.subscriptionsContainer;
      Product product = container.getAvailableSkus().get(1);
      this.subscriptionViewModel.setSelectedSku(product.getId());
      this.subscriptionViewModel.setSelectedPrice(String.valueOf(product.getPrice()));
      this.onboardingViewModel.setSubscriptionPeriod(container.planTypeOf(product));
   }

   /**
    * Same steps as selectDefaultPlan, but for position 0, WorkoutsWeekly, which planTypeOf maps to
    * WEEK.
    */
   public final void selectFirstPlan() {
      OnboardingSubscriptionContainer container = this.subscriptionsContainer;
      Product product = container.getAvailableSkus().get(0);
      this.subscriptionViewModel.setSelectedSku(product.getId());
      this.subscriptionViewModel.setSelectedPrice(String.valueOf(product.getPrice()));
      this.onboardingViewModel.setSubscriptionPeriod(container.planTypeOf(product));
   }

   // Position 1, the same plan selectDefaultPlan picks.
   public final void selectSecondPlan() {
      this.selectDefaultPlan();
   }

   /**
    * Position 2 is BetterMenLifetime, so the period becomes LIFE_TIME and a later
    * onContinueClicked shows the lifetime offer.
    */
   public final void selectThirdPlan() {
      OnboardingSubscriptionContainer container = this.subscriptionsContainer;
      Product product = container.getAvailableSkus().get(2);
      this.subscriptionViewModel.setSelectedSku(product.getId());
      this.subscriptionViewModel.setSelectedPrice(String.valueOf(product.getPrice()));
      this.onboardingViewModel.setSubscriptionPeriod(container.planTypeOf(product));
   }

   /**
    * Mask 1 blanks the variation, so this logs a SaleScreenCloseTapEvent before closing the
    * screen.
    */
   public final void onSkip() {
      SubscriptionAnalyticsTracker.trackVariationSelectedDefault(this.subscriptionAnalytics, null, "onboarding", 1, null);
      OnboardingView view = this.getView();
      if (view != null) {
         view.dismissScreen();
      }

   }

   // Displayed price of the chosen SKU, or of the default one when no choice was made yet.
   public final String getSelectedSkuName() {
      List<SkuEntry> entries = this.skuEntriesInMemoryCache.getEntries();
      // Null means no SKU details are cached yet, and callers must handle it.
      if (entries == null) {
         return null;
      }

      // Without a choice, this falls back to position 1's id, matching the plan that
      // onContinueClicked and selectDefaultPlan would pick.
      String selectedSku;
      if (this.subscriptionViewModel.isSelected()) {
         selectedSku = this.subscriptionViewModel.getSelectedSku();
      } else {
         selectedSku = this.subscriptionsContainer.getAvailableSkus().get(1).getId();
      }

      for (SkuEntry entry : entries) {
         if (Intrinsics.areEqual(entry.getId(), selectedSku)) {
            return entry.getDisplayedPrice();
         }
      }

      // If the cached list lacks the selected id, this ends with NoSuchElementException rather
      // than null.
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   // The name the paywall step calls for getSelectedSkuName's price.
   public final String getSelectedItemPrice() {
      return this.getSelectedSkuName();
   }

   public final PlanPeriod getCurrentPlanType() {
      return this.onboardingViewModel.getSubscriptionPeriod();
   }

   public final boolean isChoiceMade() {
      return this.subscriptionViewModel.isSelected();
   }

   /**
    * Emits the three plan rows once SKU details arrive, by turning a one-item Single into an
    * Observable. Results are delivered on the main thread. There the list is first stored in the
    * shared EntryList and then matched position by position against getAvailableSkus. If any
    * position has no SKU entry with a matching id, the NoSuchElementException thrown in the mapper
    * reaches subscribers as an error, and no rows are emitted.
    */
   public final Observable<OnboardingPlanItems> observePrices() {
      Single<List<SkuEntry>> single = this.getAllSkuDetailsUseCase.getAllSkuDetails().observeOn(RxSchedulers.instance.mainThreadScheduler());
      Observable<OnboardingPlanItems> observable = single.doOnSuccess(new Consumer<List<SkuEntry>>() {
         @Override
         public final void accept(List<SkuEntry> list) {
            // The list is stored before mapping, so getSelectedSkuName can see the details even if
            // building the rows then fails.
            OnboardingPresenter.this.skuEntriesInMemoryCache.setEntries(list);
         }
      }).map(new Function<List<SkuEntry>, OnboardingPlanItems>() {
         @Override
         public final OnboardingPlanItems apply(List<SkuEntry> skuEntriesList) {
            // Covers positions 0, 1 and 2 inclusive, one for each entry of getAvailableSkus.
            IntRange range = new IntRange(0, 2);
            ArrayList<OnboardingPlanItems.OnboardingPlanItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator iterator = range.iterator();

            nextIndex:
            while (iterator.hasNext()) {
               int index = iterator.nextInt();
               for (SkuEntry entry : skuEntriesList) {
                  // Searches the fetched list linearly for the SKU at this position.
                  // getAvailableSkus is evaluated again on each comparison, so it follows the
                  // container's current plan type.
                  if (Intrinsics.areEqual(entry.getId(), OnboardingPresenter.this.subscriptionsContainer.getAvailableSkus().get(index).getId())) {
                     String headerPrice;
                     // Only positions 0 and 1 carry a header price. For position 2 it is null here
                     // and becomes "" below, and createPlanItem does not use it.
                     if (index != 0 && index != 1) {
                        headerPrice = null;
                     } else {
                        headerPrice = entry.getDisplayedPrice();
                     }

                     // The second plan shows its price split over 12 weeks.
                     String descriptionPrice = index != 0 && index == 1 ? SkuEntryMapper.INSTANCE.formatRatio(entry.getCurrency(), entry.getFullLocalizedPrice(), 12.0) : entry.getDisplayedPrice();
                     if (headerPrice == null) {
                        headerPrice = "";
                     }

                     // Trace for position 1: the header is the displayed price, and the
                     // description is the full localized price formatted by formatRatio with ratio
                     // 12.0. The row gets the 12-weeks title with the per-week description, and
                     // continue moves on to the next position without reaching the throw.
                     items.add(OnboardingPresenter.this.createPlanItem(index, headerPrice, descriptionPrice));
                     continue nextIndex;
                  }
               }

               // Reached only when no entry matched this position's id.
               throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            return new OnboardingPlanItems(items);
         }
      }).toObservable();
      return observable;
   }
}
