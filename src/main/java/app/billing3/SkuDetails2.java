/*
 * Describes one product offer as an immutable value: id, numeric price, currency and product type,
 * all required. Equality and hashing use all four fields, and the mapper in this package turns
 * each instance into a display entry.
 */
package app.billing3;

import java.util.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetails2 {
    private final Currency currency;
    private final String id;
    private final double priceAmount;
    private final ProductType type;

    /**
     * priceAmount is not range-checked; negative, NaN or infinite values are stored as given.
     */
    public SkuDetails2(String id, double priceAmount, Currency currency, ProductType type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.priceAmount = priceAmount;
        this.currency = currency;
        this.type = type;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    public final String getId() {
        return this.id;
    }

    public final double getPriceAmount() {
        return this.priceAmount;
    }

    public final ProductType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkuDetails2)) {
            return false;
        }
        SkuDetails2 skuDetails = (SkuDetails2) obj;
        if (!Intrinsics.areEqual(this.id, skuDetails.id)) {
            return false;
        }
        // Double.compare instead of == makes NaN equal to NaN and tells 0.0 apart from -0.0, which
        // keeps equals consistent with Double.hashCode below.
        if (Double.compare(this.priceAmount, skuDetails.priceAmount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, skuDetails.currency)) {
            return false;
        }
        if (this.type != skuDetails.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds id, price, currency and type with multiplier 31, so equal objects always give
        // equal hashes.
        return (((((this.id.hashCode() * 31) + Double.hashCode(this.priceAmount)) * 31) + this.currency.hashCode()) * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "SkuDetails(id=" + this.id + ", priceAmount=" + this.priceAmount + ", currency=" + this.currency + ", type=" + this.type + ")";
    }
}
