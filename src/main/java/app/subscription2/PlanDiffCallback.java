/*
 * DiffUtil rules for upsell plans: identity is decided by id and content by full equality.
 */
package app.subscription2;

import androidx.recyclerview.widget.DiffUtil;

import app.upsell.UpsellItem;

import kotlin.jvm.internal.Intrinsics;

public final class PlanDiffCallback extends DiffUtil.ItemCallback<UpsellItem>
{
    @Override
    public boolean areContentsTheSame(final UpsellItem oldItem, final UpsellItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
    
    /**
     * A matching id means the same row, so a plan whose isSelected flipped is rebound in place
     * rather than removed and reinserted.
     */
    @Override
    public boolean areItemsTheSame(final UpsellItem oldItem, final UpsellItem newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
