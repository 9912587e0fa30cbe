/*
 * Runs Facebook login and fans the outcome out to a set of LoginListeners. Listeners must be added
 * first: logIn, logInFromActivity and onActivityResult throw IllegalStateException while the set
 * is empty. Each login call ends any SDK session, registers a callback on the shared
 * CallbackManager and asks for public_profile and email. The host must pass its activity results
 * to onActivityResult so the CallbackManager can report success, which sends the token to every
 * listener, or an error, which logs out and sends the message. A cancel is only logged.
 */
package app.login;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import com.facebook.login.LoginResult;

public class FacebookLoginManager implements LoginManager {

	public static final Companion companion = new Companion();

	private final CallbackManager loginManager;
	/**
	 * A HashSet, so adding the same listener twice keeps one entry and add reports false.
	 */
	private final Set<LoginListener> listeners;

	public FacebookLoginManager() {
		loginManager = CallbackManager.Factory.create();
		listeners = new HashSet<>();
	}


	private void ensureBound() {
		if (listeners.isEmpty()) {
			throw new IllegalStateException("You forgot to bound manager to your UI!");
		}
	}

	private com.facebook.login.LoginManager configureFacebookLogin() {
		final com.facebook.login.LoginManager fbLoginManager = com.facebook.login.LoginManager.getInstance();
		fbLoginManager.logOut();
		fbLoginManager.registerCallback(loginManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onCancel() {
				timber.log.Timber.w("Fb login canceled!");
			}

			@Override
			public void onError(FacebookException e) {
				timber.log.Timber.e(e, "Failed to login via Fb!");
				com.facebook.login.LoginManager.getInstance().logOut();
				for (final LoginListener listener : listeners) {
					listener.onLoginError(e.getLocalizedMessage());
				}
			}

			@Override
			public void onSuccess(LoginResult loginResult) {
				// Success only hands over the token; onLoggedIn is not called here.
				for (final LoginListener listener : listeners) {
					listener.onTokenReceived(loginResult.getAccessToken());
				}
			}
		});
		return fbLoginManager;
	}

	private void notifyLoginState() {
		// Logged in means the SDK holds a current access token; no token means logged out.
		if (AccessToken.getCurrentAccessToken() == null) {
			for (final LoginListener listener : listeners) {
				listener.onLoggedOut();
			}
		} else {
			for (final LoginListener listener : listeners) {
				listener.onLoggedIn();
			}
		}
	}

	@Override
	public void addListener(final LoginListener listener) {
		final boolean isAdded = listeners.add(listener);
		timber.log.Timber.e("Bind called for: " + listener + " and its status: " + isAdded);
		// Reports the current state to every registered listener, so earlier listeners hear it
		// again each time one is added.
		notifyLoginState();
	}

	@Override
	public void removeListener(final LoginListener listener) {
		timber.log.Timber.e("Unbind called for: " + listener);
		listeners.remove(listener);
	}

	@Override
	public boolean hasListener(final LoginListener listener) {
		return listeners.contains(listener);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		ensureBound();
		loginManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void logIn(final Fragment fragment) {
		ensureBound();
		final com.facebook.login.LoginManager fbLoginManager = configureFacebookLogin();
		fbLoginManager.logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email"));
	}

	@Override
	public void logInFromActivity(final AppCompatActivity activity) {
		ensureBound();
		final com.facebook.login.LoginManager fbLoginManager = configureFacebookLogin();
		fbLoginManager.logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
	}

	@Override
	public void logOut() {
		// Unlike the login calls, this needs no bound listener; with an empty set it still ends
		// the SDK session.
		com.facebook.login.LoginManager.getInstance().logOut();
		for (final LoginListener listener : listeners) {
			listener.onLoggedOut();
		}
	}

	public static final class Companion {

		private Companion() {
		}
	}
}
