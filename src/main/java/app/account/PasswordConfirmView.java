/*
 * Adds to AuthView a way to show whether the entered password is valid.
 */
package app.account;

import app.auth4.AuthView;

public interface PasswordConfirmView extends AuthView {

    void showPasswordValidity(boolean isValid);

}
