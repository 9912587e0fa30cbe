/*
 * Inflates fragment_pause_choise, binds it through PauseChoiceFragmentBindingImpl, and checks that
 * the root is kept and that each button field points at the view showing the expected string.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import com.jalvivo.bettermen.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** fragment_pause_choise carries the tags its binding reads, so the three choices bind by id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PauseChoiceFragmentBindingTest {
    @Test
    public void theThreeChoicesBind() {
        Application app = RuntimeEnvironment.getApplication();
        // The theme is set before inflating, so themed attributes in the layout can resolve.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        View root = LayoutInflater.from(app).inflate(R.layout.fragment_pause_choise, null, false);
        PauseChoiceFragmentBinding binding = new PauseChoiceFragmentBindingImpl(null, root);
        assertEquals(root, binding.getRoot());
        // The field named primaryButton shows the quit text and quitButton shows the feedback
        // text, so these checks pin which view each field is bound to.
        assertEquals(app.getString(R.string.pause_choice_quit), ((Button) binding.primaryButton).getText().toString());
        assertEquals(app.getString(R.string.pause_choice_feedback), ((Button) binding.quitButton).getText().toString());
        assertEquals(app.getString(R.string.pause_choice_restart), ((Button) binding.restartButton).getText().toString());
    }
}
