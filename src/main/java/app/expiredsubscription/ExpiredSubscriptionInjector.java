/*
 * Static setters that put a PurchaseMapper, LegalLinksProvider, ExpiredSubscriptionPresenter and
 * BillingRepository into fields of an ExpiredSubscriptionActivity. Each method assigns exactly one
 * field directly, with no null check, and replaces any value set earlier. The arguments go to
 * billingMapper, legalLinksProvider, presenter and rxBilling respectively.
 */
package app.expiredsubscription;

import app.billing4.BillingRepository;
import app.mapper.PurchaseMapper;
import com.jalvivo.bettermen.presentation.view.subscription.expired.ExpiredSubscriptionActivity;
import locale.LegalLinksProvider;

public final class ExpiredSubscriptionInjector {
    public static void injectNavigator(ExpiredSubscriptionActivity instance, PurchaseMapper navigator) {
        instance.billingMapper = navigator;
    }

    public static void injectRouter(ExpiredSubscriptionActivity instance, LegalLinksProvider router) {
        instance.legalLinksProvider = router;
    }

    public static void injectPresenter(ExpiredSubscriptionActivity instance, ExpiredSubscriptionPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTracker(ExpiredSubscriptionActivity instance, BillingRepository repository) {
        instance.rxBilling = repository;
    }
}
