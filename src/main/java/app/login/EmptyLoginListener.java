/*
 * A LoginListener whose four callbacks all do nothing, so a caller can register it, or extend it
 * and override only the events it needs.
 */
package app.login;

import com.facebook.AccessToken;

public class EmptyLoginListener implements LoginListener {

	@Override
	public void onLoggedIn() {
		// ignored
	}

	@Override
	public void onTokenReceived(final AccessToken tokenModel) {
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
