/*
 * Static setters that each assign one dependency to one field of a SubscriptionManagementActivity:
 * a PurchaseMapper, a CommonQuestionsFactory, a PerksAdapter, a LegalLinksProvider, a
 * PurchasePresenter and a BillingRepository. Each method only assigns and returns, so the calls
 * can run in any order. None of them calls anything on the activity or the value, so each
 * dependency is ready only once its setter has run.
 */
package purchase2;

import com.jalvivo.bettermen.presentation.view.subscription.management.SubscriptionManagementActivity;

import app.faq.CommonQuestionsFactory;
import locale.LegalLinksProvider;
import app.mapper.PurchaseMapper;
import perks.PerksAdapter;
import app.billing4.BillingRepository;

public final class ActivityInjector {

    public static void setNavigator(SubscriptionManagementActivity activity, PurchaseMapper purchaseMapper) {
        activity.billingMapper = purchaseMapper;
    }

    public static void setPreferences(SubscriptionManagementActivity activity, CommonQuestionsFactory commonQuestionsFactory) {
        activity.commonQuestionsFactory = commonQuestionsFactory;
    }

    public static void setImageLoader(SubscriptionManagementActivity activity, PerksAdapter perksAdapter) {
        activity.perksAdapter = perksAdapter;
    }

    public static void setSubscriptionRouter(SubscriptionManagementActivity activity, LegalLinksProvider legalLinksProvider) {
        activity.policiesMapper = legalLinksProvider;
    }

    public static void setPresenter(SubscriptionManagementActivity activity, PurchasePresenter presenter) {
        activity.presenter = presenter;
    }

    public static void setBillingRouter(SubscriptionManagementActivity activity, BillingRepository billingRepository) {
        activity.rxBilling = billingRepository;
    }
}
