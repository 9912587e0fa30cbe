/*
 * Carries a product offer ready for display: the formatted price text beside the raw amount,
 * currency, id and type. The mapper's toSkuEntry fills displayedPrice from a floor-rounded
 * currency format and fullLocalizedPrice from the unrounded amount. All fields are immutable and
 * non-null, and all five take part in equality, hashing and text form.
 */
package app.billing3;

import java.util.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class SkuEntry {
    private final Currency currency;
    private final String displayedPrice;
    private final double fullLocalizedPrice;
    private final String id;
    private final ProductType type;

    /**
     * displayedPrice and fullLocalizedPrice are stored independently; nothing here checks that the
     * text matches the number.
     */
    public SkuEntry(String id, String displayedPrice, double fullLocalizedPrice, Currency currency, ProductType type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(displayedPrice, "displayedPrice");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.displayedPrice = displayedPrice;
        this.fullLocalizedPrice = fullLocalizedPrice;
        this.currency = currency;
        this.type = type;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    public final String getDisplayedPrice() {
        return this.displayedPrice;
    }

    public final double getFullLocalizedPrice() {
        return this.fullLocalizedPrice;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * type has no getter yet still decides equality, so two entries that differ only in type are
     * unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkuEntry)) {
            return false;
        }
        SkuEntry skuEntry = (SkuEntry) obj;
        if (!Intrinsics.areEqual(this.id, skuEntry.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayedPrice, skuEntry.displayedPrice)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and separates 0.0 from -0.0, matching
        // Double.hashCode in hashCode.
        if (Double.compare(this.fullLocalizedPrice, skuEntry.fullLocalizedPrice) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, skuEntry.currency)) {
            return false;
        }
        if (this.type != skuEntry.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((((this.id.hashCode() * 31) + this.displayedPrice.hashCode()) * 31) + Double.hashCode(this.fullLocalizedPrice)) * 31) + this.currency.hashCode()) * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "SkuEntry(id=" + this.id + ", displayedPrice=" + this.displayedPrice + ", fullLocalizedPrice=" + this.fullLocalizedPrice + ", currency=" + this.currency + ", type=" + this.type + ")";
    }
}
