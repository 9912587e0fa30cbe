package image.glide;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.bumptech.glide.Glide;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Glide hands out the app's request manager, so GlideHelper's cast holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class GlideHelperTest {
    @After public void tearDown() {
        Glide.tearDown();
    }

    @Test public void withContextGivesTheAppRequestManager() {
        GlideRequestManager manager = GlideHelper.with(RuntimeEnvironment.getApplication());
        assertTrue(manager.load("https://example.invalid/a.png") instanceof GlideRequestBuilder);
    }
}
