/*
 * Static setters that fill the fragment's public dependency fields. Each must run before the
 * fragment's matching getter, which throws while its field is still null.
 */
package subscription;

import locale.LegalLinksProvider;
import app.mapper.PurchaseMapper;
import app.billing4.BillingRepository;

public final class SubscriptionFragmentInjector {
   /**
    * A repeated call overwrites the earlier value.
    */
   public static void injectBillingMapper(SubscriptionFragment instance, PurchaseMapper billingMapper) {
      instance.billingMapper = billingMapper;
   }

   public static void injectPoliciesMapper(SubscriptionFragment instance, LegalLinksProvider policiesMapper) {
      instance.policiesMapper = policiesMapper;
   }

   public static void injectPresenter(SubscriptionFragment instance, SubscriptionPresenter presenter) {
      instance.presenter = presenter;
   }

   public static void injectRxBilling(SubscriptionFragment instance, BillingRepository rxBilling) {
      instance.rxBilling = rxBilling;
   }
}
