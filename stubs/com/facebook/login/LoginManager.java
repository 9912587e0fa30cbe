// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (facebook-login), a sign-in service: a login ends
// cancelled unless a test's own call to supplyToken handed over the token that the next login returns.
package com.facebook.login;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;

public final class LoginManager {
    private static LoginManager instance;
    private CallbackManager callbackManager;
    private AccessToken suppliedToken;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setCallback(callback);
        this.callbackManager = callbackManager;
    }

    /** Hands over the token that the next login returns; only a test calls this. */
    public void supplyToken(AccessToken token) {
        this.suppliedToken = token;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        finishLogin();
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        finishLogin();
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    @SuppressWarnings("unchecked")
    private void finishLogin() {
        FacebookCallback<LoginResult> callback = callbackManager == null ? null : (FacebookCallback<LoginResult>) callbackManager.getCallback();
        AccessToken token = suppliedToken;
        suppliedToken = null;
        if (token == null) {
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) {
            callback.onSuccess(new LoginResult(token));
        }
    }
}
