/*
 * Checks the app's DataBinderMapperImpl under Robolectric by inflating layouts through
 * DataBindingUtil with the app theme. One test inspects bindings whose layouts include other
 * layouts. Another walks every field of R.layout and inflates each layout the mapper knows. A
 * third checks that a view inflated from one layout is refused when passed with another layout's
 * id.
 */
package com.jalvivo.bettermen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityActiveWorkoutBinding;
import app.databinding.FaqScreenBinding;
import app.databinding.FragmentHowActiveBinding;
import app.databinding.SubscriptionPaidBinding;
import app.databinding.SubscriptionPaywallBindingImpl;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class DataBinderMapperImplTest {
    /**
     * Wrapping the context in AppTheme lets theme attributes referenced by the layouts resolve
     * during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void screensInflateThroughTheMapperWithTheirIncludedLayouts() {
        ActivityActiveWorkoutBinding active = DataBindingUtil.inflate(inflater, R.layout.activity_active_workout, null, false);
        // An included layout's binding has the include's view as its root, so the root and the
        // named container are the same object.
        assertSame(active.noInternet.getRoot(), active.noInternet.noInternetContainer);
        assertSame(active.unknownError.getRoot(), active.unknownError.errorContainer);
        assertEquals(R.id.container, active.container.getId());

        // activity_subscription_management inflates to FaqScreenBinding, the class the mapper ties
        // to that layout, and its two includes become the paywall and paid bindings.
        FaqScreenBinding management = DataBindingUtil.inflate(inflater, R.layout.activity_subscription_management, null, false);
        assertTrue(management.subscriptionManagementFree instanceof SubscriptionPaywallBindingImpl);
        assertTrue(management.subscriptionManagementPaid instanceof SubscriptionPaidBinding);
        assertNotNull(management.unknownErrorLayout.retryButton);

        FragmentHowActiveBinding howActive = DataBindingUtil.inflate(inflater, R.layout.fragment_how_active, null, false);
        assertNotSame(howActive.heroButton, howActive.lightButton);
        // Two includes of the same layout each get their own binding and root view.
        assertNotSame(howActive.lightButton.getRoot(), howActive.newbieButton.getRoot());
    }

    @Test
    public void everyLayoutTheMapperNamesInflatesToItsBinding() throws IllegalAccessException {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int found = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            // A layout counts only when the mapper maps its tag "layout/<name>_0" back to the same
            // id; all other layouts are skipped.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(field.getName(), binding);
            // Running the pending bindings once makes errors in the binding step fail the test,
            // not just errors in inflation.
            binding.executePendingBindings();
            found++;
        }
        // 62 is the number of layouts the mapper must cover; adding or removing a bound layout
        // changes it.
        assertEquals(62, found);
    }

    @Test
    public void aRootWithAnotherLayoutsTagIsRejected() {
        View view = inflater.inflate(R.layout.layout_loading, null, false);
        try {
            // The layout_loading view is passed with layout_no_connection's id, so the mapper must
            // reject the mismatch and name the expected layout in its message.
            new DataBinderMapperImpl().getDataBinder(null, view, R.layout.layout_no_connection);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("layout_no_connection"));
        }
    }
}
