/*
 * Exercises two mappers. app.mapper.MenuMapper pairs network daily menus with timestamps and
 * builds day titles through DayModelMapper. app.data.mapping.MenuMapper turns nested lists of
 * dishes into numbered weeks, flattens them into positioned database rows, and rebuilds one week
 * from a slice of those rows.
 */
package app.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.menu.DailyMenu;
import app.menu.Dish;
import app.menu.model.WeeklyMenu;
import com.jalvivo.bettermen.data.network.response.food.DishModel;
import com.jalvivo.bettermen.data.network.response.food.IngredientsItem;
import com.jalvivo.bettermen.data.network.response.food.MealTime;
import com.jalvivo.bettermen.data.network.response.food.MenuType;
import com.jalvivo.bettermen.data.network.response.food.Units;
import food.DayModelMapper;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class MenuMapperTest {
    /**
     * Fixture dish with two recipe steps, a single ingredient measured in "g", the Breakfast meal
     * time and the Balanced menu type; only id and name vary.
     */
    public static DishModel dish(long id, String name) {
        return new DishModel(id, name, null, Arrays.asList("Boil water", "Add oats"),
                Collections.singletonList(new IngredientsItem(7, "Oats", new Units("g", 2), "50")),
                new MealTime("Breakfast", 1), new MenuType("Balanced", 1));
    }

    @Test public void daysPairWithDatesAndTodayIsNamed() {
        // tomorrow is today plus 86,400,000 ms. Three timestamps are passed for two daily menus,
        // and two days come out, so the result follows the menus.
        long today = System.currentTimeMillis(), tomorrow = today + 24 * 3600_000L;
        MenuMapper mapper = new MenuMapper(new DayModelMapper(RuntimeEnvironment.getApplication()));
        List<DailyMenu> days = mapper.toMenuVMs(Arrays.asList(new app.menu.model.DailyMenu(1, Arrays.asList(dish(1, "Oatmeal"))),
                new app.menu.model.DailyMenu(2, Collections.emptyList())), Arrays.asList(today, tomorrow, tomorrow + 1));
        assertEquals(2, days.size());
        // The first timestamp is the current time, so that day counts as today and gets the title
        // "Today".
        assertTrue(days.get(0).getDayModel().isToday());
        assertEquals("Today", days.get(0).getDayModel().getTitle());
        assertFalse(days.get(1).getDayModel().isToday());
        Dish oatmeal = days.get(0).getDishes().get(0);
        // Step numbers start at 1, so the second recipe line, "Add oats", is step 2.
        assertEquals(2, oatmeal.getRecipe().get(1).getStepNumber());
        assertEquals("Breakfast", oatmeal.getMealTime());
        assertEquals("g", oatmeal.getIngredients().get(0).getUnit().getTitle());
    }

    @Test public void storedWeekHasDaysOneToSevenAndDishesAreNumberedAcrossWeeks() {
        app.data.mapping.MenuMapper mapper = new app.data.mapping.MenuMapper();
        // Week one has a day with a and a null entry, and a day with b; week two has a single day
        // with c.
        List<WeeklyMenu> weeks = mapper.toWeeklyMenus(Arrays.asList(
                Arrays.asList(Arrays.asList(dish(1, "a"), null), Arrays.asList(dish(2, "b"))),
                Arrays.asList(Arrays.asList(dish(3, "c")))));
        // Weeks are numbered from 1 in list order.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(weeks.get(0).getWeek(), weeks.get(1).getWeek()));
        List<app.menu.entity.Dish> rows = mapper.flattenWeeklyMenus(weeks);
        // Positions keep counting across weeks instead of restarting at 1, so c in week two is row
        // 3.
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(rows.get(0).getPosition(), rows.get(1).getPosition(), rows.get(2).getPosition()));
        // The first two rows are a and b; b comes back on the second day, so each row keeps its
        // day and the null entry made no row.
        WeeklyMenu stored = mapper.toWeeklyMenu(rows.subList(0, 2), 1, 2);
        // The rebuilt week is padded to seven days, and days without rows, such as the seventh,
        // come back with an empty dish list.
        assertEquals(7, stored.getDailyMenus().size());
        assertEquals("b", stored.getDailyMenus().get(1).getDishes().get(0).getName());
        assertEquals(0, stored.getDailyMenus().get(6).getDishes().size());
    }
}
