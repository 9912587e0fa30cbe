/*
 * Checks RemoteConfigSourceImpl over the shared FirebaseRemoteConfig instance. Each test starts
 * from defaults of "0" for both update keys and a one-hour minimum fetch interval. The first test
 * reads the defaults, fetches server values, and reads again. The second test fetches twice within
 * the interval and expects the first values to stay.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.AppUpdateConfig;
import app.config.M9VariantConfig;
import app.data.mapping.UpdateVersionChecker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Values come from the app's defaults until a fetch brings the server's, and a fetch within the interval brings nothing new. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteConfigSourceImplTest {
    private final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
    /**
     * The source wraps the same instance that the tests set server values on, so what it reads
     * depends on each fetch and activate.
     */
    private final RemoteConfigSourceImpl source = new RemoteConfigSourceImpl(config, new UpdateVersionChecker(), new Gson());

    @Before public void defaults() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("android_hard_update", "0");
        defaults.put("android_soft_update", "0");
        config.setDefaultsAsync(defaults);
        // 3600 seconds is one hour; the second test's two fetches fall within it.
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build());
    }

    @After public void reset() {
        config.reset();
    }

    @Test public void defaultsUntilFetchedValuesAreActivated() {
        AppUpdateConfig before = source.getAppUpdateConfig().blockingGet();
        // With "0" stored under both update keys, neither update flag is set.
        assertFalse(before.getHardUpdate() || before.getSoftUpdate());
        // The variant key has no default, so the source falls back to Year29Month9Config.
        assertEquals(M9VariantConfig.Year29Month9Config.INSTANCE, source.getUpsellPlanConfig().blockingGet());

        config.setServerValue("android_soft_update", "9.0.0");
        config.setServerValue("m9_y29_vs_m9_hy29", "hy29_month9");
        // fetchRemoteConfig must both fetch and activate, since the values read afterwards already
        // reflect the server's.
        source.fetchRemoteConfig().subscribeOn(Schedulers.io()).blockingAwait();

        AppUpdateConfig after = source.getAppUpdateConfig().blockingGet();
        // Only the soft flag follows the fetched "9.0.0"; the hard key still holds its default
        // "0".
        assertTrue(after.getSoftUpdate());
        assertFalse(after.getHardUpdate());
        assertEquals(M9VariantConfig.Hy29Month9Config.INSTANCE, source.getUpsellPlanConfig().blockingGet());
    }

    @Test public void fetchWithinTheIntervalKeepsTheLastValues() {
        config.setServerValue("m9_y29_vs_m9_hy29", "hy29_month9");
        config.fetch();
        config.activate();
        config.setServerValue("m9_y29_vs_m9_hy29", "year29_month9");
        config.fetch();
        // The second fetch comes within the hour, so activate finds nothing new and returns false,
        // and hy29_month9 stays in effect.
        assertFalse(config.activate().getResult());
        assertEquals(M9VariantConfig.Hy29Month9Config.INSTANCE, source.getUpsellPlanConfig().blockingGet());
    }
}
