/*
 * Assigns dependencies directly to fields of a SubscriptionActivity, one field per method. The
 * method names do not follow the field names: injectAnalytics sets auxiliaryPresenter,
 * injectAppStateTracker sets billingMapper, injectTracker sets policiesMapper and injectNavigator
 * sets rxBilling.
 */
package subscription2;

import app.mapper.PurchaseMapper;
import app.billing4.BillingRepository;

import com.jalvivo.bettermen.presentation.view.subscription.forsale.SubscriptionActivity;

import locale.LegalLinksProvider;

public final class SubscriptionActivityInjector {
    public static void injectAnalytics(SubscriptionActivity activity, SaleAnalytics analytics) {
        activity.auxiliaryPresenter = analytics;
    }

    public static void injectAppStateTracker(SubscriptionActivity activity, PurchaseMapper billingMapper) {
        activity.billingMapper = billingMapper;
    }

    public static void injectTracker(SubscriptionActivity activity, LegalLinksProvider policiesMapper) {
        activity.policiesMapper = policiesMapper;
    }

    /**
     * Only injectPresenter sets a field matching its name.
     */
    public static void injectPresenter(SubscriptionActivity activity, SubscriptionPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectNavigator(SubscriptionActivity activity, BillingRepository repository) {
        activity.rxBilling = repository;
    }
}
