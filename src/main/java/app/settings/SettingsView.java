/*
 * Actions SettingsPresenter asks of the settings screen: opening each destination, and showing the
 * referral state, an error or a created invitation link.
 */
package app.settings;

public interface SettingsView {
    void openBillingTerms();

    void openContactUs();

    void openLeaveFeedback();

    void openPaywall();

    void openPersonalData();

    void openPrivacyPolicy();

    void openSubscriptions();

    void openTerms();

    void showError();

    void showFreeState();

    void showInvitationLink(String link);

    void showPremiumState();
}
