/*
 * Writes the given presenter straight into the congrats activity's presenter field, with no null
 * check.
 */
package app.registration;

import com.jalvivo.bettermen.presentation.view.auth.email.congrats.RegistrationCongratsActivity;

public final class RegistrationCongratsInjector {
    public static void injectPresenter(final RegistrationCongratsActivity activity, final RegistrationCongratsPresenter presenter) {
        activity.presenter = presenter;
    }
}
