/*
 * Drives the sign-in screens of the real App through their views, against a test server that is
 * started once and shared by the whole class. Each test types into fields and clicks buttons,
 * catches the next started activity with Screens.nextStarted and opens it with Screens.open to go
 * on. Accounts are made and checked by posting forms straight to the server, and each test uses
 * its own email so the accounts never collide. After each test the LoginManager loses its supplied
 * token and session, logged app events are cleared and the shared statics are reset.
 */
package com.jalvivo.bettermen.presentation.view.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import backend.BackendServer;
import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.textfield.TextInputLayout;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.presentation.view.auth.email.congrats.RegistrationCongratsActivity;
import com.jalvivo.bettermen.presentation.view.auth.email.login.LoginActivity;
import com.jalvivo.bettermen.presentation.view.auth.email.password.reset.ResetPasswordActivity;
import com.jalvivo.bettermen.presentation.view.auth.email.password.sent.PasswordSentActivity;
import com.jalvivo.bettermen.presentation.view.auth.email.registration.EmailRegistrationActivity;
import com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity;
import com.jalvivo.bettermen.presentation.view.splash.SplashActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import registration.RegistrationSource;

/** The sign-in screens on the real App against the stand-in server, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest {
    private static BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    @After public void reset() throws Exception {
        // Clears any token supplied by the login test, so a later test does not sign in without
        // one.
        com.facebook.login.LoginManager.getInstance().supplyToken(null);
        com.facebook.login.LoginManager.getInstance().logOut();
        AppEventsLogger.clearLoggedEvents();
        TestBackend.reset();
    }

    /** Posts an email form to the server as a client would; the server is shared by the class, so each test has its own email. */
    private static int post(String path, String email, String password) throws Exception {
        // Register and login take the same four fields; the name values are fixed.
        FormBody form = new FormBody.Builder().add("first_name", "Ann").add("last_name", "Lee")
                .add("email", email).add("password", password).build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).post(form).build()).execute()) {
            // Returns only the HTTP status code; the tests expect 200.
            return r.code();
        }
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String started(Intent next) {
        // Gives the started class name, or null when nothing was started, so assertEquals and
        // assertNull can check both cases.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String error(Activity a, int layout) {
        // A TextInputLayout with no error shown returns null, which is turned into a null string.
        CharSequence error = ((TextInputLayout) a.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    /** The server's message as the screen shows it, once the request has answered. */
    private static String serverError(Activity a) throws Exception {
        TextView error = a.findViewById(R.id.tvServerError);
        // Waits at most 100 rounds of 50 for the error view to appear. It returns the text whether
        // or not the view appeared, so a timeout shows up as a wrong message in the assertion.
        for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) Screens.nextStarted(50);
        return error.getText().toString();
    }

    private LoginActivity login(RegistrationSource source) throws Exception {
        return (LoginActivity) Screens.open(LoginActivity.IntentFactory.createIntent(app, source));
    }

    private Activity registration(String firstName, String email) throws Exception {
        // The register link on the login screen starts the registration form, which is opened here
        // to be filled in.
        login(RegistrationSource.ONBOARDING).findViewById(R.id.llRegister).performClick();
        Activity form = Screens.open(Screens.nextStarted(2000));
        type(form, R.id.etFirstName, firstName);
        type(form, R.id.etLastName, "Lee");
        type(form, R.id.etEmail, email);
        type(form, R.id.etEmailPassword, "secret1");
        form.findViewById(R.id.submitButton).performClick();
        return form;
    }

    @Test public void registersANewUserAfterTheValidationCatchesABadEmail() throws Exception {
        // A name made only of spaces and an email with no dot after the @ each get their own field
        // error, while the password secret1 gets none.
        Activity form = registration("  ", "new@example");
        assertEquals(form.getString(R.string.email_registration_name_error), error(form, R.id.firstNameInputLayout));
        assertEquals(form.getString(R.string.email_registration_email_error), error(form, R.id.emailInputLayout));
        assertNull(error(form, R.id.passwordInputLayout));
        // Because validation failed, no screen may start within 300.
        assertNull(Screens.nextStarted(300));

        type(form, R.id.etFirstName, "Ann");
        type(form, R.id.etEmail, "new@example.com");
        form.findViewById(R.id.submitButton).performClick();
        Intent congrats = Screens.nextStarted(5000);
        assertEquals(RegistrationCongratsActivity.class.getName(), started(congrats));
        // A login with the same password returning 200 proves the form really created the account
        // on the server.
        assertEquals(200, post("auth/login", "new@example.com", "secret1"));
        Screens.open(congrats).findViewById(R.id.congratsButton).performClick();
        assertEquals(OnboardingActivity.class.getName(), started(Screens.nextStarted(2000)));
    }

    @Test public void registeringATakenEmailShowsTheServersMessage() throws Exception {
        // The email is registered on the server first, so the form's request fails there and not
        // in validation.
        assertEquals(200, post("auth/register", "taken@example.com", "secret1"));
        Activity form = registration("Ann", "taken@example.com");
        assertEquals("This email is already registered.", serverError(form));
    }

    @Test public void logsInWithTheRightPasswordOnly() throws Exception {
        assertEquals(200, post("auth/register", "known@example.com", "secret1"));
        LoginActivity screen = login(RegistrationSource.PROFILE);
        // known@example fails the local email check before any request is sent.
        type(screen, R.id.etEmail, "known@example");
        type(screen, R.id.etPassword, "wrong12");
        screen.findViewById(R.id.btnLogin).performClick();
        assertEquals(screen.getString(R.string.email_registration_email_error), error(screen, R.id.inputEmail));
        type(screen, R.id.etEmail, "known@example.com");
        screen.findViewById(R.id.btnLogin).performClick();
        // With a well-formed email the request reaches the server, which rejects the wrong
        // password.
        assertEquals("Wrong email or password.", serverError(screen));

        type(screen, R.id.etPassword, "secret1");
        screen.findViewById(R.id.btnLogin).performClick();
        // A successful login goes on to the same congrats screen that registration uses.
        assertEquals(RegistrationCongratsActivity.class.getName(), started(Screens.nextStarted(5000)));
    }

    @Test public void requestsAPasswordResetForAKnownEmail() throws Exception {
        assertEquals(200, post("auth/register", "forgot@example.com", "secret1"));
        LoginActivity screen = login(RegistrationSource.PROFILE);
        type(screen, R.id.etEmail, "nobody@example.com");
        screen.findViewById(R.id.tvForgotPassword).performClick();
        Activity reset = Screens.open(Screens.nextStarted(2000));
        // Clicked before anything is typed on this screen, and the server answers that there is no
        // such account.
        reset.findViewById(R.id.button_reset).performClick();
        assertEquals("No account with this email.", serverError(reset));

        type(reset, R.id.etEmail, "forgot@example.com");
        ((ResetPasswordActivity) reset).hideProgress(); // the lost-connection dialog, as a request without network shows it
        // Runs pending main-thread work, so the dialog fragment has been added before it is looked
        // up by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment lost = (androidx.fragment.app.DialogFragment)
                ((ResetPasswordActivity) reset).getSupportFragmentManager().findFragmentByTag("DialogFragmentTag");
        ((androidx.appcompat.app.AlertDialog) lost.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); // retry
        Intent sent = Screens.nextStarted(5000);
        assertEquals(PasswordSentActivity.class.getName(), started(sent));
        Activity done = Screens.open(sent);
        done.findViewById(R.id.passwordSentButton).performClick();
        // The confirmation screen finishes with RESULT_OK and hands the email back as the "email"
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        assertEquals("forgot@example.com", shadowOf(done).getResultIntent().getStringExtra("email"));
    }

    @Test public void facebookLoginSignsInOnlyWithASuppliedToken() throws Exception {
        // The app registers its device with the server at start, before a person can reach the sign-in screens.
        Screens.open(new Intent(app, SplashActivity.class));
        assertEquals(OnboardingActivity.class.getName(), started(Screens.nextStarted(5000)));
        LoginActivity screen = login(RegistrationSource.PROFILE);
        screen.findViewById(R.id.btnLoginFacebook).performClick();
        // With no token supplied, the login button starts no screen.
        assertNull(Screens.nextStarted(300));

        // The server learns the token with user id 78, the same id the AccessToken below carries,
        // so the sign-in can match it.
        server.registerFacebookToken("fb-screen-token", 78L, "Ann", "Lee", "ann@facebook.test");
        com.facebook.login.LoginManager.getInstance().supplyToken(new AccessToken("fb-screen-token", "78"));
        screen.findViewById(R.id.btnLoginFacebook).performClick();
        assertEquals(RegistrationCongratsActivity.class.getName(), started(Screens.nextStarted(5000)));
    }
}
