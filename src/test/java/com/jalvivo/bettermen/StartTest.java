/*
 * Boots the real App under Robolectric, with the backend URL already pointing at the local test
 * server, and follows the app's own launcher entry the way a home screen would. The intent the
 * launcher screen starts is checked and then opened itself, so the test passes only if a new user
 * lands on OnboardingActivity with its first step laid out and the agree text shown.
 */
package com.jalvivo.bettermen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, as README's start command runs it: the real App boots, the launcher opens the first screen a new user sees. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass public static void server() throws Exception {
        TestBackend.start();
    }

    @After public void reset() throws Exception {
        TestBackend.reset();
    }

    @Test public void launcherLeadsANewUserToOnboarding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertNotNull(((App) app).workerFactory); // inject(App) ran in onCreate
        // Limiting the intent to this package makes resolveActivity pick the app's own launcher
        // entry and nothing else installed.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Screens.open(launch.setClassName(app, launcher.activityInfo.name));
        // Polls for the intent the launcher screen starts; null means nothing was started in time.
        Intent next = Screens.nextStarted(5000);
        assertNotNull("the splash routes on", next);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        Activity first = Screens.open(next);
        // A height above zero shows the container was really measured and laid out, not just
        // inflated.
        assertTrue(first.findViewById(R.id.fragmentContainer).getHeight() > 0); // the first step shows under the steps bar
        List<String> texts = Screens.texts(first.getWindow().getDecorView());
        // The collected texts are the failure message, so a miss prints everything the screen
        // showed.
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.onboarding_start_agree)));
    }
}
