/*
 * Price table for one subscription id: a list of per-country prices, plus a default used when no
 * country matches. LocalPurchaseValuesModel.priceFor searches these first by id and then by
 * country code. Instances are compared field by field, with the country list compared in order.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPrices {
    private final List<CountryPrice> countryPrices;
    private final Price defaultPrice;
    private final String subscriptionId;


    /**
     * All three values must be non-null; the list is stored as passed, and an empty list means
     * every country gets defaultPrice.
     */
    public SubscriptionPrices(String subscriptionId, List<CountryPrice> countryPrices,
                              Price defaultPrice) {
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
        Intrinsics.checkNotNullParameter(countryPrices, "countryPrices");
        Intrinsics.checkNotNullParameter(defaultPrice, "defaultPrice");
        this.subscriptionId = subscriptionId;
        this.countryPrices = countryPrices;
        this.defaultPrice = defaultPrice;
    }

    public final List<CountryPrice> getCountryPrices() {
        return this.countryPrices;
    }

    public final Price getDefaultPrice() {
        return this.defaultPrice;
    }

    public final String getSubscriptionId() {
        return this.subscriptionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscriptionPrices)) return false;
        SubscriptionPrices that = (SubscriptionPrices) other;
        if (!Intrinsics.areEqual(this.subscriptionId, that.subscriptionId)) return false;
        if (!Intrinsics.areEqual(this.countryPrices, that.countryPrices)) return false;
        if (!Intrinsics.areEqual(this.defaultPrice, that.defaultPrice)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the id, the list and the default price with factor 31 in that order, matching
        // the fields that equals checks.
        return ((this.subscriptionId.hashCode() * 31) + this.countryPrices.hashCode()) * 31
                + this.defaultPrice.hashCode();
    }

    @Override
    public String toString() {
        return "SubscriptionPrices(subscriptionId=" + this.subscriptionId + ", countryPrices="
                + this.countryPrices + ", defaultPrice=" + this.defaultPrice + ')';
    }
}
