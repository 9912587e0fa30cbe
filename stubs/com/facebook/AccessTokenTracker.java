// Stand-in for the Facebook SDK's com.facebook.AccessTokenTracker (facebook-core): hears AccessToken.setCurrentAccessToken in memory.
package com.facebook;

public abstract class AccessTokenTracker {
    private boolean tracking;

    /** Starts tracking at once, like the SDK's tracker. */
    public AccessTokenTracker() {
        startTracking();
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void startTracking() {
        if (!tracking) {
            AccessToken.trackers.add(this);
            tracking = true;
        }
    }

    public void stopTracking() {
        AccessToken.trackers.remove(this);
        tracking = false;
    }

    public boolean isTracking() {
        return tracking;
    }
}
