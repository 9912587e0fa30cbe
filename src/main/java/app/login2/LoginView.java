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
    void showEmailError(boolean visible);
    void showError(String text);
    void showPasswordError(boolean visible);
    void showProgress(boolean show);
    void showSubscriptionError();
}
