/*
 * Maps a fixture dish from MenuMapperTest into a Dish view model, then binds its first ingredient
 * and its second recipe step into the two adapters' view holders.
 */
package app.dish;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import app.mapper.MenuMapper;
import app.mapper.MenuMapperTest;
import app.menu.Dish;
import food.DayModelMapper;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A dish's ingredient rows (amount and unit, name) and numbered recipe steps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class DishAdaptersTest {
    @Test public void ingredientsAndStepsOfADish() {
        Application context = RuntimeEnvironment.getApplication();
        // The dish fixture with id 1 and name "Oatmeal" has one ingredient and two recipe steps.
        Dish dish = new MenuMapper(new DayModelMapper(context)).toDishVMs(Collections.singletonList(MenuMapperTest.dish(1, "Oatmeal"))).get(0);
        FrameLayout parent = new FrameLayout(context);

        IngredientAdapter ingredients = new IngredientAdapter(context, dish.getIngredients());
        IngredientAdapter.IngredientViewHolder row = ingredients.onCreateViewHolder(parent, 0);
        ingredients.onBindViewHolder(row, 0);
        assertEquals(1, ingredients.getItemCount());
        // The amount and the unit are joined with a space in one view, and the name goes in a
        // separate view.
        assertEquals("50 g", row.getAmountView().getText().toString());
        assertEquals("Oats", row.getTextView().getText().toString());

        RecipeStepAdapter steps = new RecipeStepAdapter(dish.getRecipe());
        RecipeStepAdapter.StepViewHolder step = steps.onCreateViewHolder(parent, 0);
        // Binding position 1 gives step number "2", so steps are numbered from 1 while positions
        // start at 0.
        steps.onBindViewHolder(step, 1);
        assertEquals(2, steps.getItemCount());
        assertEquals("2", step.getNumberView().getText().toString());
        assertEquals("Add oats", step.getDescriptionView().getText().toString());
    }
}
