/*
 * Inflates the main screen and the program card under AppTheme and checks that their bindings
 * reach the expected views. It also checks that the main screen starts on the programs tab.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.main.presenter.MainScreenViewModel;
import app.main.presenter.MainTab;

import com.jalvivo.bettermen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScreenBindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void theMainScreenOffersItsTabsAndStartsOnThePrograms() {
        MainScreenBinding binding = new MainScreenBinding(null, inflater.inflate(R.layout.activity_main, null));
        // The menu must have one item per MainTab, and each tab's item id must be found in it, so
        // a tab added without a menu item fails here.
        assertEquals(MainTab.values().length, binding.bottomNavigation.getMenu().size());
        for (MainTab tab : MainTab.values()) {
            assertNotNull(tab.name(), binding.bottomNavigation.getMenu().findItem(tab.getItemId()));
        }
        assertNotNull(binding.contentContainer);
        // A new view model starts on the programs tab.
        assertEquals(MainTab.TAB_PROGRAMS, new MainScreenViewModel().getSelectedTab());
    }

    @Test
    public void theProgramCardBindsItsViews() {
        // Each binding field is checked by view id, which proves it was bound to the right view in
        // fragment_program_card.
        ProgramCardBinding binding = new ProgramCardBindingImpl(null, inflater.inflate(R.layout.fragment_program_card, null));
        assertEquals(R.id.tvTitle, binding.titleView.getId());
        assertEquals(R.id.tvDescription, binding.descriptionView.getId());
        assertEquals(R.id.tvProgressValue, binding.progressValueView.getId());
        assertEquals(R.id.btnViewProgram, binding.button.getId());
    }
}
