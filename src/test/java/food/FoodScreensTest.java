package food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.provider.Settings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.view.food.details.DishDetailsActivity;
import com.jalvivo.bettermen.presentation.view.food.week.WeekView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.billing3.Product;
import app.menutype.MenuTypePickerDialog;
import app.main.presenter.MainTab;
import app.prefs.AppPreferences;
import com.android.billingclient.api.BillingClient;
import com.android.vending.billing.StoreBillingClient;
import com.jalvivo.bettermen.Screens;
import com.jalvivo.bettermen.TestBackend;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
import com.jalvivo.bettermen.presentation.view.settings.personal.PersonalDataActivity;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sendresult.SendResult;

/** The food tab, the week view, a dish's details and the menu type, on the real App against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FoodScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass public static void startServer() throws Exception {
        TestBackend.start();
    }

    @After public void reset() throws Exception {
        StoreBillingClient.reset();
        TestBackend.reset();
    }

    /** Lets the screen's work run for a moment (Rx on its own threads, the main looper idled). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        Screens.idleUntil(done, 10_000);
    }

    private org.robolectric.android.controller.ActivityController<MainActivity> open;

    private FragmentActivity foodTab() throws InterruptedException {
        new AppPreferences(app).setTermsState(new SendResult.Accepted(System.currentTimeMillis(), true));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8d4e5f60718293a4"); // a device has one, and a registration with the terms accepted sends it
        if (open != null) open.pause().stop().destroy(); // a person leaves the app and comes back
        open = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, MainTab.TAB_FOOD)).setup();
        FragmentActivity main = open.get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("FoodFragmentTag") != null
                || main.getSupportFragmentManager().findFragmentByTag("FoodSubscriptionFragmentTag") != null);
        return main;
    }

    /** The dishes (name, meal time) of the day on the food tab's page, after tapping that day's tab. */
    private static List<String> day(FragmentActivity main, int index) throws InterruptedException {
        ViewPager pager = main.findViewById(R.id.foodPager);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(index).select();
        settle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return Screens.texts(page.getView());
    }

    /** The cycle week (0 or 1) of the week whose Sunday the week view shows; the cycle starts on Sunday 2017-10-01. */
    private static int cycleWeek(FragmentActivity main) {
        long sunday = ((WeekView) main.findViewById(R.id.weekView)).getWeekDates().get(0);
        return (int) ((sunday - java.sql.Date.valueOf("2017-10-01").getTime()) / (7 * 24 * 3600_000L) % 2);
    }

    private static final List<List<String>> SUNDAY = Arrays.asList(
            Arrays.asList("Oatmeal with berries", "Breakfast", "Chicken with rice", "Lunch", "Tofu stir-fry", "Dinner"),
            Arrays.asList("Greek yoghurt", "Breakfast", "Chicken with rice", "Lunch"));

    private static void subscribe() {
        StoreBillingClient.recordPurchase(Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE.getId(), BillingClient.SkuType.SUBS);
    }

    @Test public void withoutASubscriptionTheFoodTabOffersOne() throws Exception {
        FragmentActivity main = foodTab();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("FoodSubscriptionFragmentTag"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("FoodFragmentTag"));
    }

    private static int tabs(FragmentActivity main) {
        return ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount();
    }

    @Test public void theWeekViewMovesToTheNextWeeksMenuAndBack() throws Exception {
        subscribe();
        FragmentActivity main = foodTab();
        waitFor(() -> tabs(main) > 0);
        int week = cycleWeek(main);
        List<String> thisSunday = day(main, 0);
        main.findViewById(R.id.icRight).performClick();
        waitFor(() -> tabs(main) == 7);
        assertEquals(1 - week, cycleWeek(main));
        assertEquals(SUNDAY.get(1 - week), day(main, 0));
        main.findViewById(R.id.icLeft).performClick();
        waitFor(() -> tabs(main) == 7);
        assertEquals(thisSunday, day(main, 0));
    }

    @Test public void aDishOpensWithItsIngredientsAndSteps() throws Exception {
        subscribe();
        FragmentActivity main = foodTab();
        waitFor(() -> tabs(main) > 0);
        boolean oatmeal = cycleWeek(main) == 0;
        ViewPager pager = main.findViewById(R.id.foodPager);
        day(main, 0);
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recycler);
        list.getChildAt(0).performClick();
        Intent details = Screens.nextStarted(2000);
        assertEquals(DishDetailsActivity.class.getName(), details.getComponent().getClassName());
        List<String> shown = Screens.texts(Screens.open(details).getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(oatmeal
                ? Arrays.asList("Oatmeal with berries", "60 g", "Oats", "200 ml", "Milk", "1", "Boil the oats in milk.", "2", "Top with berries.")
                : Arrays.asList("Greek yoghurt", "170 g", "1", "Serve cold.")));
    }

    @Test public void aDishWithoutAPhotoOpens() throws Exception {
        subscribe();
        FragmentActivity main = foodTab();
        waitFor(() -> tabs(main) > 0);
        ViewPager pager = main.findViewById(R.id.foodPager);
        day(main, 0);
        ((RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recycler)).getChildAt(1).performClick();
        List<String> shown = Screens.texts(Screens.open(Screens.nextStarted(2000)).getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Chicken with rice", "Chicken breast", "Grill the chicken.")));
    }


    @Test public void theFoodTabShowsTheServersDishesAndTheCachedOnesAfterA304() throws Exception {
        subscribe();
        FragmentActivity main = foodTab();
        waitFor(() -> tabs(main) > 0);
        assertEquals(2, tabs(main)); // the stand-in serves two days a week
        assertEquals(SUNDAY.get(cycleWeek(main)), day(main, 0));
        day(main, 1); // a person picks the next day
        // The tab's own Try again, the root's second child: each day's page holds one of its own.
        ((ViewGroup) main.getSupportFragmentManager().findFragmentByTag("FoodFragmentTag").getView()).getChildAt(1).findViewById(R.id.tvTryAgain).performClick();
        waitFor(() -> tabs(main) == 7); // the stored week has every day: the 304 was answered from the database
        assertEquals(7, tabs(main));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.foodPager)).getCurrentItem()); // the reload keeps the picked day
        assertEquals(SUNDAY.get(cycleWeek(main)), day(main, 0));
    }

    @Test public void savingAMenuTypeReloadsTheMenuOfThatType() throws Exception {
        subscribe();
        FragmentActivity main = foodTab();
        waitFor(() -> tabs(main) > 0);
        int week = cycleWeek(main);
        PersonalDataActivity personal = (PersonalDataActivity) Screens.open(PersonalDataActivity.Companion.newIntent(app));
        settle();
        app.profile.UserProfilePresenter profile = (app.profile.UserProfilePresenter) personal.getPresenter();
        profile.saveWeight(82, true); // the stand-in takes properties only with positive measurements, as onboarding leaves them
        profile.saveHeight(180);
        profile.saveTargetWeight(78);
        personal.showMenuTypePicker(0); // as the presenter opens it for a user without a menu type
        settle();
        MenuTypePickerDialog picker = (MenuTypePickerDialog) personal.getSupportFragmentManager().findFragmentByTag("PickMenuTypeDialogTag");
        NumberPicker wheel = picker.getDialog().findViewById(R.id.menuTypePicker);
        java.lang.reflect.Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(wheel, 1, true); // as a fling of the wheel ends
        assertEquals(1, wheel.getValue()); // vegetarian
        picker.getDialog().findViewById(R.id.saveButton).performClick();
        settle();

        List<List<String>> vegetarian = Arrays.asList(Arrays.asList("Tofu stir-fry", "Dinner"), Arrays.asList("Greek yoghurt", "Breakfast"));
        main.findViewById(R.id.icRight).performClick(); // the next week comes from the server, of the new type
        waitFor(() -> cycleWeek(main) != week && tabs(main) == 2);
        assertEquals(vegetarian.get(1 - week), day(main, 0));
        main.findViewById(R.id.icLeft).performClick(); // this week again, from the database after a 304
        waitFor(() -> tabs(main) == 7);
        assertEquals(vegetarian.get(week), day(main, 0));
    }

}
