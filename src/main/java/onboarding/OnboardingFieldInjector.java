/*
 * Static setters that write a SubscriptionOnboardingFragment's presenter, purchase mapper, billing
 * repository and legal-links provider straight into its fields, one dependency per call. Each call
 * overwrites whatever the field held, and no argument is checked.
 */
package onboarding;

import app.billing4.BillingRepository;
import app.mapper.PurchaseMapper;

import locale.LegalLinksProvider;

public final class OnboardingFieldInjector {
   public static void injectPresenter(SubscriptionOnboardingFragment fragment, OnboardingPresenter presenter) {
      fragment.presenter = presenter;
   }

   public static void injectBillingMapper(SubscriptionOnboardingFragment fragment, PurchaseMapper billingMapper) {
      fragment.billingMapper = billingMapper;
   }

   public static void injectRxBilling(SubscriptionOnboardingFragment fragment, BillingRepository rxBilling) {
      fragment.rxBilling = rxBilling;
   }

   public static void injectPoliciesMapper(SubscriptionOnboardingFragment fragment, LegalLinksProvider policiesMapper) {
      fragment.policiesMapper = policiesMapper;
   }
}
