package app.login;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import j3.a_2;
import j3.o_2;
import j3.q_2;
import j3.t_2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import k4.d0_2;
import k4.f0_2;

/**
 * Listeners sit in a HashSet, so binding one twice keeps a single entry and callback order is not
 * fixed.
 */
public class FacebookLoginManager implements LoginManager {

	public static final Companion companion = new Companion();

	private final o_2 loginManager;
	private final Set<LoginListener> listeners;

	public FacebookLoginManager() {
		loginManager = o_2.a_2.a();
		listeners = new HashSet<>();
	}


	/**
	 * Login and result handling report only through listeners, so these calls throw when none is
	 * bound.
	 */
	private void ensureBound() {
		if (listeners.isEmpty()) {
			throw new IllegalStateException("You forgot to bound manager to your UI!");
		}
	}

	private d0_2 configureFacebookLogin() {
		final d0_2 fbLoginManager = d0_2.j.c();
		// Runs the same call logOut makes, before the callbacks are registered.
		fbLoginManager.o();
		// Registered again on every logIn and logInFromActivity call.
		fbLoginManager.s(loginManager, new q_2<f0_2>() {
			@Override
			public void onCancel() {
				co.a_2.a.h("Fb login canceled!");
			}

			@Override
			public void a(t_2 e) {
				co.a_2.a.d(e, "Failed to login via Fb!");
				// A failed login repeats the logOut call before listeners hear the error.
				d0_2.j.c().o();
				for (final LoginListener listener : listeners) {
					listener.onLoginError(e.getLocalizedMessage());
				}
			}

			@Override
			public void d(f0_2 loginResult) {
				for (final LoginListener listener : listeners) {
					// Success delivers only the token; onLoggedIn comes from notifyLoginState, not
					// from here.
					listener.onTokenReceived(loginResult.a());
				}
			}
		});
		return fbLoginManager;
	}

	private void notifyLoginState() {
		// A null here is reported as logged out, anything else as logged in.
		if (a_2.y.e() == null) {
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
		co.a_2.a.b("Bind called for: " + listener + " and its status: " + isAdded);
		// Notifies every bound listener, not just the new one, and runs even when the listener was
		// already present.
		notifyLoginState();
	}

	@Override
	public void removeListener(final LoginListener listener) {
		co.a_2.a.b("Unbind called for: " + listener);
		listeners.remove(listener);
	}

	@Override
	public boolean hasListener(final LoginListener listener) {
		return listeners.contains(listener);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		ensureBound();
		loginManager.a(requestCode, resultCode, data);
	}

	@Override
	public void logIn(final Fragment fragment) {
		ensureBound();
		final d0_2 fbLoginManager = configureFacebookLogin();
		// Asks for the public_profile and email permissions.
		fbLoginManager.n(fragment, Arrays.asList("public_profile", "email"));
	}

	@Override
	public void logInFromActivity(final AppCompatActivity activity) {
		ensureBound();
		final d0_2 fbLoginManager = configureFacebookLogin();
		fbLoginManager.m(activity, Arrays.asList("public_profile", "email"));
	}

	@Override
	public void logOut() {
		// No ensureBound check, so this runs even with no listeners bound.
		d0_2.j.c().o();
		for (final LoginListener listener : listeners) {
			listener.onLoggedOut();
		}
	}

	public static final class Companion {

		private Companion() {
		}
	}
}
