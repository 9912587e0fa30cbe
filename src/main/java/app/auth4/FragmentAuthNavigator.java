/*
 * Implements AuthNavigator by showing a new dialog fragment for each auth step on the given
 * FragmentManager, each under its own tag.
 */
package app.auth4;

import androidx.fragment.app.FragmentManager;

import app.dialog2.PersonalDataDialog;
import app.emailpassword.EmailPasswordDialog;
import app.facebookemail.RequestFacebookEmailDialog;
import app.personaldata.PersonalDataDialogFragment;

public final class FragmentAuthNavigator implements AuthNavigator
{
    private final FragmentManager fragmentManager;
    
    public FragmentAuthNavigator(final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
    
    @Override
    public void requestEmailUserData() {
        // Each call creates and shows a fresh instance, and each step uses a distinct tag, so its
        // dialog can be looked up by that tag.
        EmailPasswordDialog.Companion.newInstance().show(this.fragmentManager, "RequestPersonalDataForEmailUserDialog");
    }
    
    @Override
    public void finishEmailUserDataRequest() {
        PersonalDataDialogFragment.Companion.newInstance().show(this.fragmentManager, "FinishEmailUserDataRequestDialog");
    }
    
    /**
     * The Facebook and email finish steps use different personal-data dialog classes,
     * PersonalDataDialog and PersonalDataDialogFragment.
     */
    @Override
    public void finishFacebookUserDataRequest() {
        PersonalDataDialog.Factory.newInstance().show(this.fragmentManager, "FinishFacebookUserDataRequestDialog");
    }
    
    @Override
    public void requestFacebookUserData() {
        RequestFacebookEmailDialog.Companion.newInstance().show(this.fragmentManager, "RequestPersonalDataForFacebookUserDialog");
    }
}
