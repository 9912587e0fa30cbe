package personaldata2;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import app.account.PersonalDataRemovalDialog;
import app.coordination.RemovePersonalDataDialog;
import app.login.LoginManager;
import app.onboarding.ScreenSource;
import app.userdata.PersonalDataDialog;

import com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity;

import ui.base.BaseActivity;

/**
 * Shows each step of the removal flow as a new dialog under a fixed tag on the host's fragment
 * manager; the Facebook step logs in from the host activity, whose login listener takes the
 * token on. Closing leaves for onboarding, since the removed account can no longer be used.
 */
public final class ActivityFlowNavigator implements FlowNavigator
{
    private final BaseActivity activity;
    private final FragmentManager fragmentManager;
    private final LoginManager facebookLoginManager;

    public ActivityFlowNavigator(final BaseActivity activity, final FragmentManager fragmentManager, final LoginManager facebookLoginManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.facebookLoginManager = facebookLoginManager;
    }

    @Override
    public void showRemoveDataDialog() {
        PersonalDataDialog.Companion.newInstance().show(this.fragmentManager, "RemovePersonalDataDialog");
    }

    @Override
    public void showRemoveDataConfirmation() {
        personaldata2.PersonalDataRemovalDialog.Factory.newInstance().show(this.fragmentManager, "ConfirmRemovePersonalDataDialog");
    }

    @Override
    public void requestEmailPassword() {
        PersonalDataRemovalDialog.Companion.newInstance().show(this.fragmentManager, "RemovePersonalDataForEmailUserDialog");
    }

    @Override
    public void requestFacebookLogin() {
        this.facebookLoginManager.logInFromActivity(this.activity);
    }

    @Override
    public void showDataRemoved() {
        RemovePersonalDataDialog.Factory.create().show(this.fragmentManager, "PersonalDataRemovedDialog");
    }

    @Override
    public void close() {
        // Clearing the task means back from onboarding cannot return to the removed account's
        // screens.
        Intent intent = OnboardingActivity.Companion.createIntent(this.activity, ScreenSource.START_SCREEN_UNREGISTERED);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        this.activity.startActivity(intent);
    }
}
