package app.activity;

import androidx.lifecycle.LifecycleObserver;

/**
 * Adds a liveness check and a ready callback on top of LifecycleObserver.
 */
public interface ActivityAwareScreen extends LifecycleObserver {
    boolean isActivityAlive();

    void onActivityReady();
}
