package app.activity;

import androidx.lifecycle.LifecycleObserver;

/**
 * Declares nothing of its own; everything comes from LifecycleObserver.
 */
public interface ActivityObserver extends LifecycleObserver {
}
