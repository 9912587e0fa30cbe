/*
 * Screen operations the login presenter drives: progress and form enabling while a request runs,
 * per-field validity flags and errors, and navigation to registration, a main tab or the
 * subscription plans.
 */
package app.login2;

import app.base.ProgressView;
import app.main.presenter.MainTab;

import registration.RegistrationSource;

public interface LoginView extends ProgressView {
    void clearErrors();
    void openRegistration(RegistrationSource registrationSource);
    void openSubscriptionPlans();
    void openTab(MainTab mainTab);
    void setFormEnabled(boolean enable);
    void setEmailValid(boolean valid);
    void showError(String text);
    void setPasswordValid(boolean valid);
    void showProgress(boolean show);
    void showSubscriptionError();
}
