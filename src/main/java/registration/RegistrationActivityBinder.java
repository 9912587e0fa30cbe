/*
 * Injects a presenter by assigning it directly to the activity's presenter field.
 */
package registration;

import com.jalvivo.bettermen.presentation.view.auth.email.registration.EmailRegistrationActivity;

public final class RegistrationActivityBinder {
    public static void bindPresenter(EmailRegistrationActivity activity, RegistrationPresenter presenter) {
        activity.presenter = presenter;
    }
}
