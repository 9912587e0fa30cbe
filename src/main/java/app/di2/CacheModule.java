/*
 * Builds change trackers, and each provideCacheController call returns a new StateTracker.
 */
package app.di2;

import app.state2.ChangeTracker;
import app.state2.StateTracker;

public final class CacheModule {
    public final ChangeTracker provideCacheController() {
        // Uses the constructor's default arguments.
        return new StateTracker(null, 1, null);
    }
}
