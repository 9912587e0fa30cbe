package app.login;

import j3.a_2;

/**
 * Callbacks a LoginManager sends to each listener bound to it.
 */
public interface LoginListener {

	void onLoggedIn();

	void onTokenReceived(a_2 tokenModel);

	void onLoginError(String message);

	void onLoggedOut();
}
