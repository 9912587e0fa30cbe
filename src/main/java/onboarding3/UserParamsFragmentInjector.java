/*
 * Setters for the fragment's two injected fields. Each one assigns the given value straight to the
 * public field, with no checks.
 */
package onboarding3;

import app.prefs.AppPreferences;

public final class UserParamsFragmentInjector {
    public static void injectPresenter(UserParamsFragment instance, UserParamsPresenter userParamsPresenter) {
        instance.presenter = userParamsPresenter;
    }

    public static void injectPreferences(UserParamsFragment instance, AppPreferences appPreferences) {
        instance.preferences = appPreferences;
    }
}
