package app.food.menu;

import al.e_2;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import listeners.ValueConsumer;
import app.menu.Dish;
import app.menu2.ItemsDiffCallback;
import app.menu2.MenuListItemDelegate;
import app.model3.TypedItem;

import mm.m_2;

public class FoodMenuAdapter extends e_2<List<? extends TypedItem<?>>> {

	public FoodMenuAdapter(final ValueConsumer<Dish> recipeItemClickListener) {
		d.b(new MenuListItemDelegate(recipeItemClickListener));
	}

	public void setItems(final List<? extends TypedItem<?>> newList) {
		final List<? extends TypedItem<?>> copy = newList != null ? m_2.c0(newList) : null;
		// Read before C(copy) so the diff compares the old list with the new one.
		final List<? extends TypedItem<?>> currentList = B();
		C(copy);

		// A null old or new list is replaced by m_2.h() before diffing. dispatchUpdatesTo then
		// sends item-level change events.
		final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemsDiffCallback(currentList != null ? currentList : m_2.h(), copy != null ? copy : m_2.h()));
		diffResult.dispatchUpdatesTo(this);
	}
}
