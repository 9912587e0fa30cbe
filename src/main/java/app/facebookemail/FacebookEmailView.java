package app.facebookemail;

/**
 * The email prompt for a Facebook user without an email (RequestFacebookEmailDialog).
 */
public interface FacebookEmailView {
    /**
     * True hides the email error, false shows the "invalid email" text.
     */
    void updateEmailError(boolean hasError);

    void showEmailError(String errorMessage);

    void hideEmailError();

    void showProgress(boolean show);

    void setSubmitEnabled(boolean enabled);

    void close();
}
