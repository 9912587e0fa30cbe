package app.splash;

import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;

/** Injects the presenter into {@link SplashActivity}. */
public final class SplashActivityBinder {

    /**
     * Writes the presenter straight into the activity's field, replacing any earlier one.
     */
    public static void bindPresenter(SplashActivity activity, SplashPresenter presenter) {
        activity.presenter = presenter;
    }
}
