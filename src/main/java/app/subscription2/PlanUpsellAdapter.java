/*
 * Shows upsell plans in a RecyclerView list, diffing updates with PlanDiffCallback and reporting a
 * tapped plan to the constructor's listener. onCreateViewHolder inflates one plan row per holder,
 * onBindViewHolder fetches the current item, and bind fills the row from it. Row views are found
 * by id once per holder and then kept in the holder's viewCache.
 */
package app.subscription2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.upsell.UpsellItem;

import com.jalvivo.bettermen.R;

import drawable.DrawableLoader;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlanUpsellAdapter extends ListAdapter<UpsellItem, PlanUpsellAdapter.UpsellViewHolder> {
    
    /**
     * Invoked with the bound UpsellItem when a row is tapped. The adapter never changes selection
     * itself, because the highlight follows item.isSelected, which only a rebind with new data
     * changes.
     */
    private final Function1<UpsellItem, Unit> selectedListener;
    
    public PlanUpsellAdapter(final Function1<? super UpsellItem, Unit> selectedListener) {
        super(new PlanDiffCallback());
        this.selectedListener = (Function1<UpsellItem, Unit>)selectedListener;
    }
    
    /**
     * Static accessor that the holder's click lambda uses to reach the listener field.
     */
    public static final Function1 getSelectedListener(final PlanUpsellAdapter adapter) {
        return adapter.selectedListener;
    }
    
    public void onBindViewHolder(final UpsellViewHolder holder, final int position) {
        final UpsellItem item = this.getItem(position);
        holder.bind(item);
    }
    
    public UpsellViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and passing parent still
        // applies its layout params.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_plan_upsell, parent, false);
        return new UpsellViewHolder(itemView);
    }
    
    public final class UpsellViewHolder extends RecyclerView.ViewHolder
    {
        public Map<Integer, View> viewCache;
        private final View containerView;
        
        public UpsellViewHolder(final View containerView) {
            super(containerView);
            this.viewCache = new LinkedHashMap<Integer, View>();
            this.containerView = containerView;
        }
        
        private static final void bind$lambda$0(final PlanUpsellAdapter this$0, final UpsellItem $item, final View v) {
            PlanUpsellAdapter.getSelectedListener(this$0).invoke($item);
        }
        
        /**
         * Views that are found are stored by id. A miss is not stored, so a missing id is searched
         * again on every call and returns null.
         */
        public View findCachedView(final int id) {
            final Map<Integer, View> viewCache = this.viewCache;
            View containerView;
            if ((containerView = viewCache.get(id)) == null) {
                final View view = this.getContainerView();
                View viewById;
                if (view == null) {
                    viewById = null;
                }
                else {
                    viewById = view.findViewById(id);
                }
                if (viewById == null) {
                    containerView = null;
                }
                else {
                    viewCache.put(id, viewById);
                    containerView = viewById;
                }
            }
            return containerView;
        }
        
        /**
         * Rebinding a recycled holder replaces the click listener, so a tap reports the item now
         * bound rather than an earlier one. Selection drives three things: the container's
         * selected state, its elevation (default_elevation in pixels when selected, 0 otherwise)
         * and the checkmark's selected state.
         */
        public final void bind(final UpsellItem item) {
            ((ConstraintLayout)this.findCachedView(ViewIds.planContainer)).setOnClickListener(view1 -> bind$lambda$0(PlanUpsellAdapter.this, item, view1));
            ((ConstraintLayout)this.findCachedView(ViewIds.planContainer)).setSelected(item.isSelected());
            ((ConstraintLayout)this.findCachedView(ViewIds.planContainer)).setElevation(item.isSelected() ? this.getContainerView().getResources().getDimension(R.dimen.default_elevation) : 0.0f);
            ((AppCompatImageView)this.findCachedView(ViewIds.planIcon)).setImageDrawable(DrawableLoader.getDrawable(this.getContainerView().getContext(), item.getIconId()));
            // When hasPriceAccent is set, the new price is wrapped in the localized price string;
            // otherwise it is shown as given. The strike flag is OR'd into the paint flags, so
            // repeated binds keep it set without changing anything else. The discount percent is
            // formatted into subscription_upsell_off.
            final Context context = this.getContainerView().getContext();
            ((AppCompatTextView)this.findCachedView(ViewIds.planTitle)).setText((CharSequence)context.getString(item.getTitleId()));
            ((AppCompatTextView)this.findCachedView(ViewIds.planPrice)).setText((CharSequence)(item.getHasPriceAccent() ? context.getString(R.string.subscription_upsell_price_only_localized, new Object[] { item.getNewPrice() }) : item.getNewPrice()));
            ((AppCompatTextView)this.findCachedView(ViewIds.planOldPrice)).setText((CharSequence)item.getOldPrice());
            // 0x10 strikes the old price through
            ((AppCompatTextView)this.findCachedView(ViewIds.planOldPrice)).setPaintFlags(((AppCompatTextView)this.findCachedView(ViewIds.planOldPrice)).getPaintFlags() | 0x10);
            ((AppCompatTextView)this.findCachedView(ViewIds.planDiscount)).setText((CharSequence)context.getString(R.string.subscription_upsell_off, new Object[] { item.getDiscountPercent() }));
            ((AppCompatImageView)this.findCachedView(ViewIds.planCheckmark)).setSelected(item.isSelected());
        }
        
        public View getContainerView() {
            return this.containerView;
        }
    }
}
