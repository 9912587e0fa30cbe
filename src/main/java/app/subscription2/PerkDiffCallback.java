/*
 * Tells the list differ that two perks are the same row when their title resource ids are equal,
 * and that the row needs no rebinding only when the perks are equal by equals, so a perk that
 * changes accent under the same title is rebound in place.
 */
package app.subscription2;

import androidx.recyclerview.widget.DiffUtil;

import app.upsell.UpsellPerk;

import kotlin.jvm.internal.Intrinsics;

public final class PerkDiffCallback extends DiffUtil.ItemCallback<UpsellPerk> {
    @Override
    public boolean areContentsTheSame(UpsellPerk oldItem, UpsellPerk newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(UpsellPerk oldItem, UpsellPerk newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getTitleId() == newItem.getTitleId();
    }
}
