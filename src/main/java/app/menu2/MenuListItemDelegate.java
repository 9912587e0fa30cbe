package app.menu2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.f_2;

import com.jalvivo.bettermen.R;

import java.util.List;

import app.menu.Dish;
import app.model3.TypedItem;
import listeners.ValueConsumer;
import ui.holder.DishViewHolder;

import wm.k_2;

/**
 * Builds and binds dish rows for typed items of MENU_LIST_ITEM type, passing clicks to
 * itemClickListener.
 */
public final class MenuListItemDelegate extends al.b_2<TypedItem<?>, TypedItem<?>, DishViewHolder> {
    private DishViewHolder currentViewHolder;
    private final ValueConsumer<Dish> itemClickListener;

    public MenuListItemDelegate(ValueConsumer<Dish> itemClickListener) {
        k_2.g(itemClickListener, "itemClickListener");
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected boolean h(TypedItem<?> typedItem, List<? extends TypedItem<?>> list, int position) {
        k_2.g(typedItem, "item");
        k_2.g(list, "items");
        // Only the item type decides; the list and position are not consulted.
        return typedItem.getItemType() == TypedItem.ItemType.MENU_LIST_ITEM;
    }

    @Override
    protected void j(TypedItem<?> typedItem, DishViewHolder dishViewHolder, List<? extends Object> list) {
        k_2.g(typedItem, "item");
        k_2.g(dishViewHolder, "viewHolder");
        k_2.g(list, "payloads");
        // Items of this type must carry a Dish value, or the cast below throws ClassCastException.
        Object value = typedItem.getValue();
        k_2.d(value);
        dishViewHolder.bind((Dish) value);
    }

    @Override
    protected DishViewHolder c(ViewGroup viewGroup) {
        k_2.g(viewGroup, "parent");
        View view = f_2.h(LayoutInflater.from(viewGroup.getContext()), R.layout.item_food_list, viewGroup, false).n();
        k_2.f(view, "binding.root");
        DishViewHolder dishViewHolder = new DishViewHolder(view);
        // currentViewHolder is overwritten on every creation, so it only ever refers to the most
        // recently created holder.
        this.currentViewHolder = dishViewHolder;
        k_2.d(dishViewHolder);
        dishViewHolder.setItemClickListener(this.itemClickListener);
        DishViewHolder dishViewHolder2 = this.currentViewHolder;
        k_2.d(dishViewHolder2);
        return dishViewHolder2;
    }
}
