/*
 * Renders the list of upsell perks as rows, one title per perk. The adapter hands PerkDiffCallback
 * to ListAdapter so that submitted lists are diffed, inflates one row layout per holder, and binds
 * each row by looking up the title view through a per-holder cache. A perk with an accent gets a
 * bold title and the rest a normal one, and the text always comes from the perk's string resource
 * id.
 */
package app.subscription2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.upsell.UpsellPerk;

import com.jalvivo.bettermen.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PerkAdapter extends ListAdapter<UpsellPerk, PerkAdapter.PerkViewHolder> {

    public PerkAdapter() {
        super(new PerkDiffCallback());
    }

    @Override
    public PerkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add the view to the parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_perk_upsell, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026rk_upsell, parent, false)");
        return new PerkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PerkViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads from the list last submitted through submitList, so position must lie
        // inside that list.
        UpsellPerk item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(item);
    }

    public final class PerkViewHolder extends RecyclerView.ViewHolder {
        /**
         * Maps view ids to views already found under this row, so rebinding a recycled holder
         * avoids repeated findViewById walks.
         */
        public Map<Integer, View> viewCache;
        private final View containerView;

        public PerkViewHolder(View containerView) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            viewCache = new LinkedHashMap<>();
            this.containerView = containerView;
        }

        /**
         * The typeface is derived from the title's current typeface, so only the style flips
         * between BOLD and NORMAL and the family is kept; the style is set on every bind because a
         * recycled row may carry the previous perk's style.
         */
        public final void bind(final UpsellPerk item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ((AppCompatTextView) findCachedView(ViewIds.tvPerkTitle)).setTypeface(Typeface.create(((AppCompatTextView) findCachedView(ViewIds.tvPerkTitle)).getTypeface(), item.getHasAccent() ? Typeface.BOLD : Typeface.NORMAL));
            ((AppCompatTextView) findCachedView(ViewIds.tvPerkTitle)).setText(getContainerView().getContext().getString(item.getTitleId()));
        }

        public View getContainerView() {
            return containerView;
        }

        /**
         * Returns the cached view for the id or looks it up under containerView; only non-null
         * results are cached, so an id missing from the row returns null every time and is
         * searched again on each call.
         */
        public View findCachedView(int id) {
            Map<Integer, View> cache = viewCache;
            View view = cache.get(id);
            if (view == null) {
                View rootView = getContainerView();
                if (rootView != null) {
                    view = rootView.findViewById(id);
                    if (view != null) {
                        cache.put(id, view);
                        return view;
                    }
                }
                view = null;
            }
            return view;
        }
    }
}
