/*
 * Login operations for UI code: register listeners, start login from a fragment or activity, pass
 * activity results through, and log out.
 */
package app.login;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public interface LoginManager {

	void addListener(LoginListener listener);

	void removeListener(LoginListener listener);

	boolean hasListener(LoginListener listener);

	/**
	 * Implementations may need this called from the host so a pending login can complete.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);

	void logIn(Fragment fragment);

	void logInFromActivity(final AppCompatActivity licenseActivity);

	void logOut();
}
