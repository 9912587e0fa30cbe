/*
 * Shows one dish in a RecyclerView row through a data-binding layout, and reports taps on the row
 * to an optional listener. The constructor takes the binding already attached to the item view and
 * sets the click handler once. bind stores the dish and fills the texts and image. A tap hands the
 * stored dish to the listener set with setItemClickListener.
 */
package ui.holder;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

import app.databinding.LogoItemBinding;

import image.glide.GlideHelper;

import listeners.ValueConsumer;

import app.menu.Dish;

import kotlin.jvm.internal.Intrinsics;

import transform.ImageTransformation;

public final class DishViewHolder extends BaseViewHolder {
    private final LogoItemBinding binding;
    private ValueConsumer<Dish> clickListener;
    private Dish dish;

    public DishViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The item view must have been inflated through data binding. Otherwise getBinding returns
        // nothing and the next check throws.
        ViewDataBinding dataBinding = DataBindingUtil.getBinding(itemView);
        Intrinsics.checkNotNull(dataBinding);
        this.binding = (LogoItemBinding) dataBinding;
        getBinding().getRoot().setOnClickListener(view -> handleItemClick(this, view));
    }

    private static final void handleItemClick(DishViewHolder dishViewHolder, View view) {
        Intrinsics.checkNotNullParameter(dishViewHolder, "this$0");
        ValueConsumer<Dish> valueConsumer = dishViewHolder.clickListener;
        // Taps are ignored until a listener is set. With a listener set, a tap before bind fails
        // the check on the missing dish.
        if (valueConsumer != null) {
            Dish dish = dishViewHolder.dish;
            Intrinsics.checkNotNull(dish);
            valueConsumer.accept(dish);
        }
    }

    public LogoItemBinding getBinding() {
        return this.binding;
    }

    public final void bind(Dish dish) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        this.dish = dish;
        getBinding().description.setText(dish.getMealTime());
        getBinding().title.setText(dish.getName());
        // The same drawable is used as the placeholder while loading and as the fallback on error,
        // so a row never stays empty.
        GlideHelper.with(itemView.getContext()).load(dish.getPhotoUrl()).transform(new ImageTransformation()).error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.img_food_small__1)).placeholder(ContextCompat.getDrawable(itemView.getContext(), R.drawable.img_food_small__1)).into(getBinding().logoImage);
        // Applies the binding changes now instead of on the next frame, so a recycled row does not
        // show the previous dish during layout.
        getBinding().executePendingBindings();
    }

    public final void setItemClickListener(ValueConsumer<Dish> itemClickListener) {
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.clickListener = itemClickListener;
    }
}
