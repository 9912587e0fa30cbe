/*
 * Holds one perk row: a string resource id and whether the row is shown with an accent, with
 * equality and hashing based on both values.
 */
package app.upsell;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpsellPerk {
    private final boolean hasAccent;
    private final int titleId;

    public UpsellPerk(int titleId, boolean hasAccent) {
        this.titleId = titleId;
        this.hasAccent = hasAccent;
    }

    // Bit 2 of the mask means hasAccent falls back to its default (false)
    public UpsellPerk(int titleId, boolean hasAccent, int mask, DefaultConstructorMarker marker) {
        // Other mask bits and the marker are ignored; with mask 2, a true hasAccent still becomes
        // false.
        this(titleId, (mask & 2) != 0 ? false : hasAccent);
    }

    public final boolean getHasAccent() {
        return this.hasAccent;
    }

    public final int getTitleId() {
        return this.titleId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpsellPerk)) {
            return false;
        }
        UpsellPerk upsellPerk = (UpsellPerk) other;
        if (this.titleId != upsellPerk.titleId) {
            return false;
        }
        return this.hasAccent == upsellPerk.hasAccent;
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 keeps perks with the same titleId apart: titleId 5 hashes to 155
        // without accent and 156 with it.
        int result = this.titleId * 31;
        boolean z = this.hasAccent;
        return result + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        return "UpsellPerk(titleId=" + this.titleId + ", hasAccent=" + this.hasAccent + ')';
    }
}
