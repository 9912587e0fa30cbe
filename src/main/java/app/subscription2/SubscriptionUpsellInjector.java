/*
 * Static setters that store the four dependencies in the fragment's public fields; the fragment's
 * getters throw until the matching setter has run, and onCreate already needs the billing
 * repository, so injection must come before it.
 */
package app.subscription2;

import app.billing4.BillingRepository;
import app.mapper.PurchaseMapper;

import locale.LegalLinksProvider;

public final class SubscriptionUpsellInjector {
    public static void setBillingMapper(SubscriptionUpsellFragment instance, PurchaseMapper entity) {
        instance.billingMapper = entity;
    }

    public static void setPoliciesMapper(SubscriptionUpsellFragment instance, LegalLinksProvider entity) {
        instance.policiesMapper = entity;
    }

    public static void setPresenter(SubscriptionUpsellFragment instance, SubscriptionUpsellPresenter entity) {
        instance.presenter = entity;
    }

    public static void setRxBilling(SubscriptionUpsellFragment instance, BillingRepository entity) {
        instance.rxBilling = entity;
    }
}
