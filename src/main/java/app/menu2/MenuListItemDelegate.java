/*
 * Adapter delegate that takes list entries typed MENU_LIST_ITEM. It inflates a food-list row for
 * each, attaches the shared dish click listener to every new DishViewHolder and binds the entry's
 * Dish value. The delegate library calls isForViewType to route an entry here, onCreateViewHolder
 * when a new row is needed and onBindViewHolder for each position. The item and list type
 * parameters are both TypedItem, so no narrowing happens before binding.
 */
package app.menu2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.jalvivo.bettermen.R;

import java.util.List;

import app.menu.Dish;
import app.model3.TypedItem;
import listeners.ValueConsumer;
import ui.holder.DishViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MenuListItemDelegate extends AbsListItemAdapterDelegate<TypedItem<?>, TypedItem<?>, DishViewHolder> {
    /**
     * Holds the holder created most recently and is read back only inside onCreateViewHolder.
     */
    private DishViewHolder currentViewHolder;
    private final ValueConsumer<Dish> itemClickListener;

    public MenuListItemDelegate(ValueConsumer<Dish> itemClickListener) {
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected boolean isForViewType(TypedItem<?> typedItem, List<TypedItem<?>> list, int position) {
        Intrinsics.checkNotNullParameter(typedItem, "item");
        Intrinsics.checkNotNullParameter(list, "items");
        // Only the item's type is checked; the surrounding list and the position play no part.
        return typedItem.getItemType() == TypedItem.ItemType.MENU_LIST_ITEM;
    }

    @Override
    protected void onBindViewHolder(TypedItem<?> typedItem, DishViewHolder dishViewHolder, List<Object> list) {
        Intrinsics.checkNotNullParameter(typedItem, "item");
        Intrinsics.checkNotNullParameter(dishViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        Object value = typedItem.getValue();
        // A MENU_LIST_ITEM entry must carry a non-null Dish: null fails this check and any other
        // type fails the cast. Payloads are ignored, so every bind is a full bind.
        Intrinsics.checkNotNull(value);
        dishViewHolder.bind((Dish) value);
    }

    @Override
    protected DishViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_food_list, viewGroup, false).getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        DishViewHolder dishViewHolder = new DishViewHolder(view);
        this.currentViewHolder = dishViewHolder;
        Intrinsics.checkNotNull(dishViewHolder);
        // The listener is set once per created holder rather than on each bind, so a recycled
        // holder keeps the same listener.
        dishViewHolder.setItemClickListener(this.itemClickListener);
        DishViewHolder dishViewHolder2 = this.currentViewHolder;
        Intrinsics.checkNotNull(dishViewHolder2);
        return dishViewHolder2;
    }
}
