package errordialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.jalvivo.bettermen.R;
import extensions.ViewExtensionsKt;
import kotlinx.android.synthetic.main.activity_login.ActivityLoginKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The sign-in screens' shared views: the error dialogs' retry, and the login layout's views and helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class SignInViewsTest {
    public static final class Host extends AppCompatActivity implements RetryListener {
        int retries;

        @Override protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override public void onRetry() { retries++; }
    }

    private AlertDialog show(Host host, ErrorDialogFragment dialog) {
        host.getSupportFragmentManager().beginTransaction().add(dialog, "error").commitNow();
        return (AlertDialog) dialog.getDialog();
    }

    @Test public void retryButtonCallsTheHostAndOnlyWhenAsked() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AlertDialog withRetry = show(host, LostConnectionDialogFragment.newInstance(true));
        withRetry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, host.retries);

        AlertDialog noRetry = show(host, UnknownErrorDialogFragment.createInstance(false));
        assertEquals(View.GONE, noRetry.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.VISIBLE, noRetry.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test public void loginLayoutGivesTheViewsTheScreenUses() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.setContentView(R.layout.activity_login);
        TextInputLayout email = ActivityLoginKt.getInputEmail(host);
        ViewExtensionsKt.enableError(email);
        assertTrue(email.isErrorEnabled());
        ViewExtensionsKt.hideError(email);
        assertFalse(email.isErrorEnabled());
        ActivityLoginKt.getEtEmail(host).setText("a@b.co");
        assertEquals("a@b.co", ViewExtensionsKt.textOf(ActivityLoginKt.getEtEmail(host)));
        assertEquals(View.GONE, ActivityLoginKt.getLayoutLoading(host).getVisibility());
    }
}
