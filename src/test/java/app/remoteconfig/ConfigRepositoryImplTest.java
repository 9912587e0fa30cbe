/*
 * Wires ConfigRepositoryImpl to a RemoteConfigSourceImpl over the shared FirebaseRemoteConfig
 * instance. The test sets a JSON array of purchase-value rows under android_fb_purchase_value,
 * fetches, and reads the prices through observeSubscriptionInfo.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;

import app.data.mapping.UpdateVersionChecker;
import app.mapper.JsonGroupMapper;
import app.model.Price;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The purchase values for analytics come from the fetched config, per subscription and country, with the ELSE rows as fallback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigRepositoryImplTest {
    /**
     * getInstance returns a process-wide instance, so server values are reset after each test.
     */
    private final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

    @After public void reset() {
        config.reset();
    }

    @Test public void purchaseValuesByCountryFromTheFetchedConfig() {
        ConfigRepositoryImpl repository = new ConfigRepositoryImpl(new RemoteConfigSourceImpl(config, new UpdateVersionChecker(), new Gson()), null, new JsonGroupMapper(), null);
        // Three rows: an exact MenYearly and DE row, a MenYearly row for any other country, and an
        // ELSE row for any other subscription. purchased_value_to_sum is Price's first argument
        // and start_trial_value_to_sum its second.
        config.setServerValue("android_fb_purchase_value", "[{\"subscription_id\":\"MenYearly\",\"country\":\"DE\",\"purchased_value_to_sum\":20.0,\"start_trial_value_to_sum\":4.0},"
                + "{\"subscription_id\":\"MenYearly\",\"country\":\"ELSE\",\"purchased_value_to_sum\":10.0,\"start_trial_value_to_sum\":2.0},"
                + "{\"subscription_id\":\"ELSE\",\"country\":\"ELSE\",\"purchased_value_to_sum\":1.0,\"start_trial_value_to_sum\":0.5}]");
        // The fetch runs on the io scheduler, and blockingAwait waits for it to complete so the
        // prices below come from the fetched values.
        repository.fetchRemoteConfig().subscribeOn(Schedulers.io()).blockingAwait();

        assertEquals(new Price(20.0, 4.0), repository.observeSubscriptionInfo().blockingGet().priceFor("MenYearly", "DE"));
        // FR has no row of its own, so the MenYearly ELSE row applies, giving 10.0 and 2.0.
        assertEquals(new Price(10.0, 2.0), repository.observeSubscriptionInfo().blockingGet().priceFor("MenYearly", "FR"));
        // MenMonthlyTrial has no rows, so the ELSE and ELSE row applies even for DE, giving 1.0
        // and 0.5.
        assertEquals(new Price(1.0, 0.5), repository.observeSubscriptionInfo().blockingGet().priceFor("MenMonthlyTrial", "DE"));
    }
}
