package androidx.databinding;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The runtime's root mapper; finding the app's bindings comes with com.jalvivo.bettermen.DataBinderMapperImpl. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class DataBinderMapperImplTest {
    @Test public void layoutThatNoMapperKnowsInflatesWithoutBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        assertNull(DataBindingUtil.inflate(inflater, android.R.layout.simple_list_item_1, null, false));
    }
}
