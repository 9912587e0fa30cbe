/*
 * Writes dependencies straight into OnboardingActivity fields, one per static method, with no null
 * checks. Go by the assignment, not the method name: injectNavigator sets the purchase mapper,
 * injectTracker the login manager, injectPresenter the presenter and injectPreferences the billing
 * repository.
 */
package app.onboarding;

import com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity;

import app.login.LoginManager;
import app.mapper.PurchaseMapper;
import app.billing4.BillingRepository;

public final class OnboardingInjector {
    public static void injectNavigator(final OnboardingActivity activity, final PurchaseMapper purchaseMapper) {
        activity.purchaseMapper = purchaseMapper;
    }

    public static void injectTracker(final OnboardingActivity activity, final LoginManager facebookLoginManager) {
        activity.facebookLoginManager = facebookLoginManager;
    }

    public static void injectPresenter(final OnboardingActivity activity, final OnboardingPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectPreferences(final OnboardingActivity activity, final BillingRepository rxBilling) {
        activity.rxBilling = rxBilling;
    }
}
