// Stand-in for the Facebook SDK's com.facebook.CallbackManager (facebook-core): holds the login callback registered on it.
package com.facebook;

import android.content.Intent;

public final class CallbackManager {
    FacebookCallback<?> callback;

    private CallbackManager() {
    }

    /** The stand-in's login ends at once, so no activity result is ever pending here. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public FacebookCallback<?> getCallback() {
        return callback;
    }

    public void setCallback(FacebookCallback<?> callback) {
        this.callback = callback;
    }

    public static final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
