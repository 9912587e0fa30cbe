package app.food.menu;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import listeners.ValueConsumer;
import app.menu.Dish;
import app.menu2.ItemsDiffCallback;
import app.menu2.MenuListItemDelegate;
import app.model3.TypedItem;

import kotlin.collections.CollectionsKt;

public class FoodMenuAdapter extends ListDelegationAdapter<List<? extends TypedItem<?>>> {

	public FoodMenuAdapter(final ValueConsumer<Dish> recipeItemClickListener) {
		delegatesManager.addDelegate((AdapterDelegate) new MenuListItemDelegate(recipeItemClickListener));
	}

	public void setItems(final List<? extends TypedItem<?>> newList) {
		final List<? extends TypedItem<?>> copy = newList != null ? CollectionsKt.toList(newList) : null;
		// Read before setItems(copy) so the diff compares the old list with the new one.
		final List<? extends TypedItem<?>> currentList = getItems();
		super.setItems(copy);

		// A null old or new list is replaced by an empty list before diffing. dispatchUpdatesTo then
		// sends item-level change events.
		final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemsDiffCallback(currentList != null ? currentList : CollectionsKt.emptyList(), copy != null ? copy : CollectionsKt.emptyList()));
		diffResult.dispatchUpdatesTo(this);
	}
}
