package app.login;

import j3.a_2;

/**
 * Ignores every callback; binding it satisfies the bound-listener check.
 */
public class EmptyLoginListener implements LoginListener {

	@Override
	public void onLoggedIn() {
		// ignored
	}

	@Override
	public void onTokenReceived(final a_2 tokenModel) {
		// ignored
	}

	@Override
	public void onLoginError(final String message) {
		// ignored
	}

	@Override
	public void onLoggedOut() {
		// ignored
	}
}
