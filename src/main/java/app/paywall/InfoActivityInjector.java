/*
 * Writes dependencies straight into InfoActivity's fields through static setters, one per
 * dependency, so they can be filled in from outside the activity; each field must be set before
 * the activity's code uses it.
 */
package app.paywall;

import com.jalvivo.bettermen.presentation.view.info.InfoActivity;

import app.billing4.BillingRepository;
import app.faq.CommonQuestionsFactory;
import app.mapper.PurchaseMapper;
import locale.LegalLinksProvider;

public final class InfoActivityInjector {

    public static void setBillingMapper(InfoActivity instance, PurchaseMapper billingMapper) {
        instance.billingMapper = billingMapper;
    }

    public static void setCommonQuestionsFactory(InfoActivity instance, CommonQuestionsFactory commonQuestionsFactory) {
        instance.commonQuestionsFactory = commonQuestionsFactory;
    }

    public static void setPoliciesMapper(InfoActivity instance, LegalLinksProvider policiesMapper) {
        instance.policiesMapper = policiesMapper;
    }

    public static void setPresenter(InfoActivity instance, SubscriptionPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setBillingRepository(InfoActivity instance, BillingRepository billingRepository) {
        // The repository lands in the field named rxBilling, not billingRepository.
        instance.rxBilling = billingRepository;
    }
}
