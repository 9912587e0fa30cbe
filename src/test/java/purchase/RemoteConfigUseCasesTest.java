/*
 * Runs the remote-config use cases against a ConfigRepositoryImpl built from a Firebase Remote
 * Config source, an A/B tracker on a shared Analytics, a group mapper and a REST uploader aimed at
 * a local BackendServer. setUp starts the server, seeds config defaults, wires Analytics with an
 * Amplitude client that records user-property keys, and signs a device up to obtain the auth key
 * the uploader sends. One test fetches config and checks that the country-matched purchase values
 * reach the Facebook events of a local purchase; the other sends A/B configs and checks the
 * Amplitude property. Results are awaited by idling the main looper.
 */
package purchase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amplitude.AmplitudeLogger;
import analytics.Analytics;
import analytics.AnalyticsSdk;
import analytics2.AbTestTracker;
import analytics2.AnalyticsEvent;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import api.RestApi;
import app.attribution.AttributionTracker;
import app.billing3.Product;
import app.common.TelephonyCountryProvider;
import app.config.AppUpdateConfig;
import app.data.mapping.UpdateVersionChecker;
import app.mapper.AbConfigMapperImpl;
import app.mapper.JsonGroupMapper;
import app.remoteconfig.ConfigRepositoryImpl;
import app.remoteconfig.RemoteConfigSourceImpl;
import app.remoteconfig.RestAbConfigUploader;
import appevents.FacebookLogger;
import backend.BackendServer;
import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import io.reactivex.observers.TestObserver;
import java.util.Collections;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The remote-config use cases through ConfigRepositoryImpl, with the a/b upload going to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigUseCasesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The process-wide instance: setUp seeds its defaults and settings, tests set server values on
     * it, and tearDown resets it after every test.
     */
    private final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
    private BackendServer server;
    private Analytics analytics;
    /**
     * Filled by the overridden Amplitude client with the first key of each user-properties object
     * it receives; the A/B test expects exactly one entry.
     */
    private final List<String> amplitudeEvents = new ArrayList<>();
    private ConfigRepositoryImpl repository;

    @Before public void setUp() throws Exception {
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        Map<String, Object> defaults = new HashMap<>();
        // These defaults apply when no server value is set: both update versions are the text 0
        // and the purchase-value list is an empty JSON array.
        defaults.put("android_hard_update", "0");
        defaults.put("android_soft_update", "0");
        defaults.put("android_fb_purchase_value", "[]");
        config.setDefaultsAsync(defaults);
        // The minimum fetch interval is 3600 seconds, one hour.
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build());
        AnalyticsSdk.getInstance().init(app, "test-key").start(app);
        // The anonymous AmplitudeClient overrides setUserProperties to record only the object's
        // first key and does not call the superclass, so the A/B assertion sees what Analytics
        // sends without the client acting on it.
        analytics = new Analytics(app, com.google.firebase.analytics.FirebaseAnalytics.getInstance(app), new FacebookLogger(AppEventsLogger.newLogger(app)), new AmplitudeLogger(new AmplitudeClient("test") {
            @Override public void setUserProperties(org.json.JSONObject properties) {
                amplitudeEvents.add(properties.keys().next());
            }
        }));
        // Attribution tracking is enabled on the same Analytics instance that the A/B tracker and
        // the purchase use case receive.
        new AttributionTracker(analytics).enableTracking();
        // The sign-up call uses a client without an Authorization header and blocks for its
        // response; the auth key read from it is then built into the uploader's client, so every
        // upload carries it as a bearer token.
        String key = api(null).authorizeUser(1, "push", "hw", "adv", "UTC", "1.0").blockingGet().getDevice().getAuthKey();
        // The repository ties together the config source, the A/B tracker on the shared analytics,
        // the group mapper and the authorised uploader; both tests go through it.
        repository = new ConfigRepositoryImpl(new RemoteConfigSourceImpl(config, new UpdateVersionChecker(), new Gson()), new AbTestTracker(analytics),
                new JsonGroupMapper(), new RestAbConfigUploader(api(key), new AbConfigMapperImpl()));
    }

    /**
     * Undoes the global state each test leaves: stops the server, resets the remote config, clears
     * the events logged to Facebook and AppsFlyer, and turns Facebook auto-logging back on.
     */
    @After public void tearDown() {
        server.stop();
        config.reset();
        AppEventsLogger.clearLoggedEvents();
        com.appsflyer.AppsFlyerLib.getInstance().clearLoggedEvents();
        com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(true);
    }

    /**
     * Builds a RestApi on the server's base URL with RxJava 2 call adapters and Gson conversion; a
     * null key gives a client that adds no Authorization header.
     */
    private RestApi api(String authKey) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (authKey != null) {
            // The interceptor rebuilds every outgoing request with an Authorization header of
            // Bearer followed by the key.
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + authKey).build()));
        }
        return new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).client(client.build()).build().create(RestApi.class);
    }

    /** The use cases deliver on the main thread: run its queue until the result is in. */
    private static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        // Polls at most 500 times, sleeping 10 ms and then idling the main looper each time, until
        // the observer holds any value, completion or error; that bounds the wait near 5 seconds,
        // and the observer is returned even if nothing arrived, so the caller's assertions report
        // the timeout.
        for (int i = 0; i < 500 && observer.valueCount() + observer.completions() + observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return observer;
    }

    @Test public void fetchedPurchaseValuesForTheUsersCountryReachAnalytics() throws Exception {
        String monthly = Product.SubscriptionProduct.MenMonthlyTrial.INSTANCE.getId();
        // A server soft-update version of 99.0.0 in place of the default 0 is what makes the
        // fetched AppUpdateConfig report a soft update.
        config.setServerValue("android_soft_update", "99.0.0");
        // Two entries: the monthly trial id in DE with purchased 7.5 and trial 1.5, and another id
        // in US with 3.0 and 0.5; the DE values are the ones asserted below.
        config.setServerValue("android_fb_purchase_value", "[{\"subscription_id\":\"" + monthly + "\",\"country\":\"DE\",\"purchased_value_to_sum\":7.5,\"start_trial_value_to_sum\":1.5},"
                + "{\"subscription_id\":\"ELSE\",\"country\":\"US\",\"purchased_value_to_sum\":3.0,\"start_trial_value_to_sum\":0.5}]");
        // The fetch use case emits the AppUpdateConfig built from the server values set above, and
        // the test takes the first emitted value.
        AppUpdateConfig update = await(new RemoteConfigFetchUseCase(repository).execute().test()).assertNoErrors().values().get(0);
        assertTrue(update.getSoftUpdate());

        // The country is taken from the telephony network ISO; the lower-case de set here still
        // selects the entry marked DE.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de"); // the network the device is on
        LocalPurchasesUseCase useCase = new LocalPurchasesUseCase(repository, new TelephonyCountryProvider(app), analytics);
        // The request pairs the monthly product with a sale event whose subs_id parameter is that
        // same product id.
        useCase.setRequest(new LocalPurchasesRequest(Product.Companion.fromId(monthly), new AnalyticsEvent("sale", "sale_confirmation_success", Collections.singletonMap("subs_id", monthly))));
        await(useCase.execute().test()).assertComplete();
        // The purchase event comes first with the purchased value 7.5, then StartTrial with the
        // trial value 1.5 and the product id as product_id.
        List<AppEventsLogger.Event> facebook = AppEventsLogger.getLoggedEvents();
        assertEquals("fb_mobile_purchase", facebook.get(0).name);
        assertEquals(7.5, facebook.get(0).valueToSum, 0.0);
        assertEquals("StartTrial", facebook.get(1).name);
        assertEquals(1.5, facebook.get(1).valueToSum, 0.0);
        assertEquals(monthly, facebook.get(1).parameters.getString("product_id"));
    }

    @Test public void abConfigsAreLoggedAndUploaded() throws Exception {
        await(new RemoteConfigSendUseCase(repository).execute().test()).assertComplete();
        // Sending the A/B configs sets one Amplitude user-properties object whose first key is
        // ab_test.
        assertEquals(Collections.singletonList("ab_test"), amplitudeEvents);
    }
}
