/*
 * Looks up a Price by subscription id and country code. priceFor first picks the
 * SubscriptionPrices whose id equals the given id, falling back to unknownSubscriptionPrices. It
 * then picks the first country row whose code matches ignoring case, falling back to that set's
 * default price, so it never returns null. DEFAULT holds a built-in table, which the Companion
 * also exposes.
 */
package app.model;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.billing3.Product;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalPurchaseValuesModel {
    /**
     * Static holder so callers can write LocalPurchaseValuesModel.Companion.getDEFAULT(); the null
     * marker only selects the public constructor.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Built-in table. The "ELSE" entry is only reached as the fallback set; its id is never looked
     * up. Examples: priceFor(BetterMenYearly id, "CA") has no CA row and gives Price(25.0, 25.0).
     * priceFor(an unlisted id, "us") gives the ELSE US row, Price(4.0, 4.0).
     */
    private static final LocalPurchaseValuesModel DEFAULT =
            new LocalPurchaseValuesModel(
                    CollectionsKt.listOf(
                            new SubscriptionPrices(
                                    Product.SubscriptionProduct.MenMonthlyTrial.INSTANCE.getId(),
                                    CollectionsKt.listOf(
                                            new CountryPrice[]{
                                                    new CountryPrice("US",
                                                            new Price(4.0d, 4.0d)),
                                                    new CountryPrice("CA",
                                                            new Price(2.5d, 2.5d)),
                                                    new CountryPrice("IN",
                                                            new Price(1.5d, 1.5d)),
                                                    new CountryPrice("GB",
                                                            new Price(2.5d, 2.5d)),
                                                    new CountryPrice("RU",
                                                            new Price(0.5d, 0.5d))}),
                                    new Price(2.0d, 2.0d)),
                            new SubscriptionPrices(
                                    Product.SubscriptionProduct.BetterMenYearly.INSTANCE.getId(),
                                    CollectionsKt.listOf(
                                            new CountryPrice("US", new Price(29.0d, 29.0d))),
                                    new Price(25.0d, 25.0d))),
                    new SubscriptionPrices("ELSE",
                            CollectionsKt.listOf(new CountryPrice("US", new Price(4.0d, 4.0d))),
                            new Price(3.0d, 3.0d)));
    /**
     * Searched in list order; when two entries share an id, the first one wins.
     */
    private final List<SubscriptionPrices> subscriptionPrices;
    /**
     * Used whenever no entry's id matches; its own id is not compared.
     */
    private final SubscriptionPrices unknownSubscriptionPrices;

    public LocalPurchaseValuesModel(List<SubscriptionPrices> subscriptionPricesValues,
                                    SubscriptionPrices unknownSubscriptionPrices) {
        Intrinsics.checkNotNullParameter(subscriptionPricesValues, "subscriptionPricesValues");
        Intrinsics.checkNotNullParameter(unknownSubscriptionPrices, "unknownSubscriptionPrices");
        this.subscriptionPrices = subscriptionPricesValues;
        this.unknownSubscriptionPrices = unknownSubscriptionPrices;
    }


    public static final LocalPurchaseValuesModel getDEFAULT() {
        return DEFAULT;
    }


    public final Price priceFor(String subscriptionId, String countryCode) {
        Object obj;
        Object obj2;
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        // Exact, case-sensitive id match; the loop leaves obj2 holding the match, or null once the
        // list runs out.
        Iterator<SubscriptionPrices> it = this.subscriptionPrices.iterator();
        while (true) {
            // obj is reset to null on each pass, so it is null when the country search starts even
            // though the id loop never uses it.
            obj = null;
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
            if (Intrinsics.areEqual(((SubscriptionPrices) obj2).getSubscriptionId(), subscriptionId)) {
                break;
            }
        }
        SubscriptionPrices prices = (SubscriptionPrices) obj2;
        if (prices == null) {
            // Fallback: for example, an id missing from DEFAULT switches to its ELSE set.
            prices = this.unknownSubscriptionPrices;
        }
        Iterator<CountryPrice> it2 = prices.getCountryPrices().iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next = it2.next();
            CountryPrice it3 = (CountryPrice) next;
            // Both sides are lowercased with the same default locale, so "gb" matches "GB"; the
            // first matching row wins.
            String upperCase = it3.getCountryCode().toLowerCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toLowerCase(locale)");
            String lowerCase = countryCode.toLowerCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (Intrinsics.areEqual(upperCase, lowerCase)) {
                obj = next;
                break;
            }
        }
        CountryPrice countryPrice = (CountryPrice) obj;
        Price price = countryPrice == null ? null : countryPrice.getPrice();
        // Traced on DEFAULT: the MenMonthlyTrial id with "gb" finds the GB row and gives
        // Price(2.5, 2.5); the same id with "DE" finds no row and gives the set default,
        // Price(2.0, 2.0).
        return price == null ? prices.getDefaultPrice() : price;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocalPurchaseValuesModel)) return false;
        LocalPurchaseValuesModel that = (LocalPurchaseValuesModel) other;
        // List equality is order-sensitive, so the same rows in a different order make two models
        // unequal.
        if (!Intrinsics.areEqual(this.subscriptionPrices, that.subscriptionPrices)) return false;
        if (!Intrinsics.areEqual(this.unknownSubscriptionPrices, that.unknownSubscriptionPrices)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return (this.subscriptionPrices.hashCode() * 31) + this.unknownSubscriptionPrices.hashCode();
    }

    @Override
    public String toString() {
        return "LocalPurchaseValuesModel(subscriptionPricesValues=" + this.subscriptionPrices + ", unknownSubscriptionPrices=" + this.unknownSubscriptionPrices + ')';
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a marker only to reach the private constructor; the argument is ignored and may be
         * null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each call returns the same shared DEFAULT instance.
         */
        public final LocalPurchaseValuesModel getDEFAULT() {
            return LocalPurchaseValuesModel.getDEFAULT();
        }

        // The name JsonGroupMapper calls.
        public final LocalPurchaseValuesModel getDefault2() {
            return getDEFAULT();
        }
    }
}
