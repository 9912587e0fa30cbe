/*
 * Connects Facebook access-token changes to a FacebookTokenListener. setListener wraps the
 * listener in a TokenChangeHandler, and getListener reads it back from that handler. When the
 * current token changes, the handler logs both tokens and passes the new token's string to the
 * listener, or null when there is no current token. clear stops the handler's tracking and drops
 * it.
 */
package auth;

import app.log.LogFacade;

import com.facebook.AccessToken;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookTokenTracker implements TokenTracker {
    private auth.AccessTokenTracker tracker;

    @Override
    public void clear() {
        if (tracker != null) {
            tracker.stopTracking();
        }
        // Dropping the handler makes getListener return null until setListener is called again.
        tracker = null;
    }

    @Override
    public void setListener(FacebookTokenListener tokenListener) {
        Intrinsics.checkNotNullParameter(tokenListener, "tokenListener");
        tracker = new TokenChangeHandler(tokenListener);
    }

    @Override
    public FacebookTokenListener getListener() {
        return tracker instanceof TokenChangeHandler ? ((TokenChangeHandler) tracker).listener : null;
    }

    public static final class TokenChangeHandler extends auth.AccessTokenTracker {
        final FacebookTokenListener listener;
        TokenChangeHandler(FacebookTokenListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
            LogFacade.BroadcastTree broadcaster = LogFacade.broadcaster;
            broadcaster.verbose(
                    "onCurrentAccessTokenChanged old= %s, new= %s",
                    oldAccessToken,
                    currentAccessToken
            );
            listener.onTokenChanged(currentAccessToken != null ? currentAccessToken.getToken() : null);
        }
    }
}
