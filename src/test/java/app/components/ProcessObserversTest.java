/*
 * Drives NetworkComponent and UserComponent through a hand-built lifecycle and checks what each
 * does on its events. The first test follows NetworkComponent's isActivityAlive flag through
 * resume, background and onActivityReady. The second stores a rejected terms state and expects
 * UserComponent to switch AppsFlyer to anonymized on create.
 */
package app.components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.config.ConfigRepository;
import app.prefs.AppPreferences;
import amplitude.AmplitudeLogger;
import analytics.Analytics;
import app.attribution.AttributionTracker;
import app.remoteconfig.ConfigRepositoryImpl;
import app.remoteconfig.RemoteConfigSourceImpl;
import appevents.FacebookLogger;
import com.amplitude.api.Amplitude;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import app.data.mapping.UpdateVersionChecker;
import app.mapper.JsonGroupMapper;
import com.jalvivo.bettermen.presentation.core.lifecycle.AppStateTrackerImpl;
import com.jalvivo.bettermen.presentation.core.lifecycle.TermsObserverImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import purchase.RemoteConfigSendUseCase;
import sendresult.SendResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class ProcessObserversTest {
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

    /**
     * Builds a lifecycle whose owner is itself: the registry needs an owner and the owner returns
     * the registry, so a one-slot array breaks the cycle. createUnsafe skips the registry's
     * main-thread checks.
     */
    private static LifecycleRegistry processLifecycle() {
        LifecycleOwner[] owner = new LifecycleOwner[1];
        LifecycleRegistry registry = LifecycleRegistry.createUnsafe(() -> owner[0].getLifecycle());
        owner[0] = () -> registry;
        return registry;
    }

    @Test
    public void networkComponentTracksTheAppGoingToBackground() {
        NetworkComponent component = new NetworkComponent(new AppStateTrackerImpl(prefs));
        LifecycleRegistry lifecycle = processLifecycle();
        lifecycle.addObserver(component);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // Only resuming leaves the flag false; it turns true once the app leaves the foreground.
        assertFalse(component.isActivityAlive());

        lifecycle.setCurrentState(Lifecycle.State.CREATED); // ON_PAUSE, ON_STOP
        assertTrue(component.isActivityAlive());
        // Calling onActivityReady clears the flag again, so it stays set only from backgrounding
        // until that call.
        component.onActivityReady();
        assertFalse(component.isActivityAlive());
    }

    @Test
    public void userComponentDisablesTrackingWhenTermsAreRejected() {
        Application app = RuntimeEnvironment.getApplication();
        AttributionTracker controller = new AttributionTracker(new Analytics(app, FirebaseAnalytics.getInstance(app),
                new FacebookLogger(AppEventsLogger.newLogger(app)), new AmplitudeLogger(Amplitude.getInstance())));
        ConfigRepository config = new ConfigRepositoryImpl(new RemoteConfigSourceImpl(FirebaseRemoteConfig.getInstance(), new UpdateVersionChecker(), new Gson()),
                null, new JsonGroupMapper(), null);
        // Tracking is switched back on first, so the later assertion can only pass if the observer
        // anonymized the user itself.
        AppsFlyerLib.getInstance().anonymizeUser(false);
        // The rejected state must be stored before the observer is created and its lifecycle
        // advanced, because it is read on the create event.
        prefs.setTermsState(SendResult.Rejected.INSTANCE);
        UserComponent component = new UserComponent(new TermsObserverImpl(prefs, new RemoteConfigSendUseCase(config), controller));
        LifecycleRegistry lifecycle = processLifecycle();
        lifecycle.addObserver(component);

        // Moving to CREATED delivers ON_CREATE to the observer.
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        assertTrue(AppsFlyerLib.getInstance().isAnonymized()); // tracking is off
    }
}
