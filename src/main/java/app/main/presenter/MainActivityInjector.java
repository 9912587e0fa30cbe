/*
 * Assigns a TokenTracker and a MainPresenter straight into MainActivity fields, so those fields
 * must be visible to this package.
 */
package app.main.presenter;

import auth.TokenTracker;

import com.jalvivo.bettermen.presentation.view.main.MainActivity;

public final class MainActivityInjector {
    public static void injectNavigator(MainActivity activity, TokenTracker tokenTracker) {
        activity.facebookTokenTracker = tokenTracker;
    }

    public static void injectPresenter(MainActivity activity, MainPresenter presenter) {
        activity.presenter = presenter;
    }
}
