/*
 * Static setters that write the billing mapper, legal-links provider, presenter and billing
 * repository straight into a SubscriptionFragment's public fields, without checks. They must run
 * before onCreate and setupViews read those fields, or the fragment sees nulls.
 */
package app.subscription;

import app.mapper.PurchaseMapper;

import app.billing4.BillingRepository;

import locale.LegalLinksProvider;

public final class SubscriptionFragmentInjector {

    public static void injectBillingMapper(SubscriptionFragment fragment, PurchaseMapper billingMapper) {
        fragment.billingMapper = billingMapper;
    }

    public static void injectPoliciesMapper(SubscriptionFragment fragment, LegalLinksProvider policiesMapper) {
        fragment.policiesMapper = policiesMapper;
    }

    public static void injectPresenter(SubscriptionFragment fragment, SubscriptionPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectRxBilling(SubscriptionFragment fragment, BillingRepository rxBilling) {
        fragment.rxBilling = rxBilling;
    }

}
