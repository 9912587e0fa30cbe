/*
 * Drives BaseFragment's lifecycle hooks through a minimal subclass. Adding it to a running
 * activity must call inject exactly once. Removing it must unbind the presenter that
 * providePresenter hands over and must empty viewsById.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.base.BasePresenter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Fragments that use the other names (inject, providePresenter) get injected and unbound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class BaseFragmentTest {
    public static final class Screen extends BaseFragment {
        /**
         * The override counts each unbind and then calls super, so the base presenter's own
         * unbinding still runs.
         */
        final BasePresenter<Object> presenter = new BasePresenter<Object>() {
            @Override public void unbindView() { unbound++; super.unbindView(); }
        };
        int injected;
        int unbound;

        @Override protected void inject() { injected++; }
        @Override protected BasePresenter<?> providePresenter() { return presenter; }
    }

    @Test public void injectsOnCreateAndUnbindsAndClearsOnDestroyView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Screen screen = new Screen();
        // commitNow applies the add synchronously, so the creation callbacks have already run when
        // injected is checked.
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        assertEquals(1, screen.injected);
        // Puts one view into the cache, so the later isEmpty check proves the cache was cleared
        // and not merely never filled.
        screen.viewsById.put(1, new View(activity));

        // The removal is also synchronous, so the view-destroy callbacks have run before unbound
        // and viewsById are checked.
        activity.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        assertEquals(1, screen.unbound);
        assertTrue(screen.viewsById.isEmpty());
    }
}
