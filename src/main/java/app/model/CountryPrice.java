/*
 * Immutable pairing of a country code with a Price, used as one row of a SubscriptionPrices list.
 * Equality compares the code exactly, case included; the case-insensitive match is done in
 * LocalPurchaseValuesModel.priceFor.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class CountryPrice {

    private final String countryCode;
    private final Price price;


    /**
     * Both values must be non-null; the code is stored as given, not normalized.
     */
    public CountryPrice(String countryCode, Price price) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(price, "price");
        this.countryCode = countryCode;
        this.price = price;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final Price getPrice() {
        return this.price;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CountryPrice)) return false;
        CountryPrice that = (CountryPrice) other;
        if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) return false;
        if (!Intrinsics.areEqual(this.price, that.price)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash mixes both fields the same way equals compares them, so equal objects hash
        // alike.
        return (31 * this.countryCode.hashCode()) + this.price.hashCode();
    }

    @Override
    public String toString() {
        return "CountryPrice(countryCode=" + this.countryCode + ", price=" + this.price + ')';
    }
}
