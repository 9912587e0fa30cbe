/*
 * View contract for the password screen, adding a continue toggle to AuthView.
 */
package app.emailpassword;

import app.auth4.AuthView;

public interface UserDataView extends AuthView {
    void setContinueEnabled(boolean enabled);
}
