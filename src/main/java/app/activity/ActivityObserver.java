package app.activity;

import androidx.lifecycle.n_2;

/**
 * Declares nothing of its own; everything comes from n_2.
 */
public interface ActivityObserver extends n_2 {
}
