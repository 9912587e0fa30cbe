/*
 * Each static setter gives SettingsActivity one dependency. The field that receives it is set by
 * the method body, not the method name: viewModelFactory takes the NetworkStatus, navigatorHelper
 * the LoginManager, policiesMapper the LegalLinksProvider and presenter the SettingsPresenter. The
 * activity's fields must be reachable from this package.
 */
package app.settings;

import com.jalvivo.bettermen.presentation.view.settings.SettingsActivity;

import app.login.LoginManager;
import locale.LegalLinksProvider;
import network.NetworkStatus;

/* Assigns injected dependencies directly to the activity's fields. */
public final class SettingsActivityInjector {
    public static void injectSubscriptionFeature(SettingsActivity settingsActivity, NetworkStatus networkStatus) {
        settingsActivity.viewModelFactory = networkStatus;
    }

    public static void injectBillingFeature(SettingsActivity settingsActivity, LoginManager loginManager) {
        settingsActivity.navigatorHelper = loginManager;
    }

    public static void injectNotificationFeature(SettingsActivity settingsActivity, LegalLinksProvider legalLinksProvider) {
        settingsActivity.policiesMapper = legalLinksProvider;
    }

    public static void injectReferralPresenter(SettingsActivity settingsActivity, SettingsPresenter settingsPresenter) {
        settingsActivity.presenter = settingsPresenter;
    }
}
