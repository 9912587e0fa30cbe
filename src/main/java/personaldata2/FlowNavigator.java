package personaldata2;

/**
 * Shows the steps of the "remove personal data" flow: the removal question, the confirmation
 * asked again after a wrong Facebook account, the password of an email user, the Facebook login of
 * a Facebook user, the closing message, and the way out once the data is gone.
 */
public interface FlowNavigator
{
    void showRemoveDataDialog();

    void showRemoveDataConfirmation();

    void requestEmailPassword();

    void requestFacebookLogin();

    void showDataRemoved();

    void close();
}
