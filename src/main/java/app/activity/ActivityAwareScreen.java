package app.activity;

import androidx.lifecycle.n_2;

/**
 * Adds a liveness check and a ready callback on top of n_2.
 */
public interface ActivityAwareScreen extends n_2 {
    boolean isActivityAlive();

    void onActivityReady();
}
