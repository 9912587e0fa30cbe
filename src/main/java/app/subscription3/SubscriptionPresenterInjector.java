/*
 * Assigns the public dependency fields of SubscriptionUpsellFragment: billingMapper,
 * policiesMapper, presenter and rxBilling. Each method writes its argument straight into one
 * field, so the fragment holds whatever instance the injection component passes.
 */
package app.subscription3;

import app.billing4.BillingRepository;

import app.mapper.PurchaseMapper;

import locale.LegalLinksProvider;

public final class SubscriptionPresenterInjector {
  public static final void injectSession(SubscriptionUpsellFragment fragment, PurchaseMapper billingMapper) {
    fragment.billingMapper = billingMapper;
  }

  public static final void injectPoliciesMapper(SubscriptionUpsellFragment fragment, LegalLinksProvider policiesMapper) {
    fragment.policiesMapper = policiesMapper;
  }

  public static final void injectPresenter(SubscriptionUpsellFragment fragment,
      SubscriptionPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static final void injectRxBilling(SubscriptionUpsellFragment fragment,
      BillingRepository rxBilling) {
    fragment.rxBilling = rxBilling;
  }
}
