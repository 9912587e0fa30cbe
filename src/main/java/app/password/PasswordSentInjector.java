package app.password;

import com.jalvivo.bettermen.presentation.view.auth.email.password.sent.PasswordSentActivity;

public final class PasswordSentInjector {

    /**
     * Inject variables in {@link PasswordSentActivity}
     *
     * @param instance instance of the activity
     * @param value presenter implementation
     */
    public static void setPresenter(PasswordSentActivity instance, PasswordSentPresenter value) {
        instance.presenter = value;
    }
}
