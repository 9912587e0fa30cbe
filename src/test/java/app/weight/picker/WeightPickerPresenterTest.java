package app.weight.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.prefs.AppPreferences;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The weight picker shows and returns kilograms on the metric system and pounds otherwise, handing back kilograms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class WeightPickerPresenterTest {
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    private final WeightPickerPresenter presenter = new WeightPickerPresenter(prefs);
    private final String[] shown = new String[1];
    private final double[] chosen = new double[2];

    private final WeightPickerView view = new WeightPickerView() {
        @Override public void notifyWeightSelected(double weightInKg, boolean isImperialUnit) {
            chosen[0] = weightInKg;
            chosen[1] = isImperialUnit ? 1 : 0;
        }
        @Override public void setPickerValues(int main, int decimal) { shown[0] += " " + main + "." + decimal; }
        @Override public void showPoundsRange(int min, int max) { shown[0] = "lb " + min + "-" + max; }
        @Override public void showKilogramsRange(int min, int max) { shown[0] = "kg " + min + "-" + max; }
    };

    @After public void clear() {
        prefs.clearPreferences();
    }

    @Test public void metricShowsAndReturnsKilograms() {
        presenter.bindView(view);
        presenter.loadWeight(72.5);
        assertEquals("kg 40-200 72.5", shown[0]);
        presenter.onPickerChanged(80, 3);
        assertEquals(80.3, chosen[0], 1e-4);
        assertFalse(chosen[1] == 1);
    }

    @Test public void imperialShowsPoundsAndReturnsKilograms() {
        prefs.setMeasurementSystem(0);
        presenter.bindView(view);
        presenter.loadWeight(100);
        assertEquals("lb 88-440 220.5", shown[0]);
        presenter.onPickerChanged(220, 5);
        assertEquals(100.0, chosen[0], 0.05);
        assertTrue(chosen[1] == 1);
    }
}
