/*
 * Static helpers that assign the presenter and the login manager straight to fields of the login
 * activity, for a dependency injector to call.
 */
package app.login2;

import app.login.LoginManager;

import com.jalvivo.bettermen.presentation.view.auth.email.login.LoginActivity;

public final class LoginActivityInjector {

    public static void injectPresenter(LoginActivity loginActivity, LoginPresenter presenter) {
        loginActivity.presenter = presenter;
    }

    public static void injectFacebookManager(LoginActivity loginActivity, LoginManager navigator) {
        loginActivity.facebookManager = navigator;
    }
}
