// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics: events are kept in memory while
// collection is on (as the SDK drops them while it is off); nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Bundle> events = Collections.synchronizedList(new ArrayList<>());
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }

    public boolean isAnalyticsCollectionEnabled() {
        return collectionEnabled;
    }

    /** Each kept event is its parameters plus its name under "_name". */
    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_name", name);
        events.add(event);
    }

    public List<Bundle> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public void clearLoggedEvents() {
        events.clear();
    }
}
