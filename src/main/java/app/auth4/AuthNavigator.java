package app.auth4;

/**
 * Shows the dialogs of the personal-data request: the data request for an email or a Facebook
 * user, and the closing message of each.
 */
public interface AuthNavigator
{
    void requestEmailUserData();
    
    void finishEmailUserDataRequest();
    
    void finishFacebookUserDataRequest();
    
    void requestFacebookUserData();
}
