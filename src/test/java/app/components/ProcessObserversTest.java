package app.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.config.ConfigRepository;
import app.prefs.AppPreferences;
import attribution.AnalyticsController;
import com.jalvivo.bettermen.presentation.core.lifecycle.AppStateTrackerImpl;
import com.jalvivo.bettermen.presentation.core.lifecycle.TermsObserverImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import purchase.RemoteConfigSendUseCase;
import sendresult.SendResult;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class ProcessObserversTest {
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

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
        assertFalse(component.isActivityAlive());

        lifecycle.setCurrentState(Lifecycle.State.CREATED); // ON_PAUSE, ON_STOP
        assertTrue(component.isActivityAlive());
        component.onActivityReady();
        assertFalse(component.isActivityAlive());
    }

    @Test
    public void userComponentDisablesTrackingWhenTermsAreRejected() {
        int[] disabled = new int[1];
        AnalyticsController controller = new AnalyticsController() {
            public void enableTracking() {
            }

            public void disableTracking() {
                disabled[0]++;
            }
        };
        ConfigRepository config = (ConfigRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ConfigRepository.class}, (proxy, method, args) -> null);
        prefs.setTermsState(SendResult.Rejected.INSTANCE);
        UserComponent component = new UserComponent(new TermsObserverImpl(prefs, new RemoteConfigSendUseCase(config), controller));
        LifecycleRegistry lifecycle = processLifecycle();
        lifecycle.addObserver(component);

        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        assertEquals(1, disabled[0]);
    }
}
