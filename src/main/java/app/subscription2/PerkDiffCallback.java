package app.subscription2;

import androidx.recyclerview.widget.DiffUtil;

import app.upsell.UpsellPerk;

import kotlin.jvm.internal.Intrinsics;

public final class PerkDiffCallback extends DiffUtil.ItemCallback<UpsellPerk> {
    @Override
    public boolean a(UpsellPerk oldItem, UpsellPerk newItem) {
        Intrinsics.g(oldItem, "oldItem");
        Intrinsics.g(newItem, "newItem");
        return Intrinsics.b(oldItem, newItem);
    }

    @Override
    public boolean b(UpsellPerk oldItem, UpsellPerk newItem) {
        Intrinsics.g(oldItem, "oldItem");
        Intrinsics.g(newItem, "newItem");
        return oldItem.getTitleId() == newItem.getTitleId();
    }
}
