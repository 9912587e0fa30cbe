/*
 * Callbacks through which a LoginManager reports login state, tokens and errors.
 */
package app.login;

import com.facebook.AccessToken;

public interface LoginListener {

	void onLoggedIn();

	void onTokenReceived(AccessToken tokenModel);

	void onLoginError(String message);

	void onLoggedOut();
}
