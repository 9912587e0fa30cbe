/*
 * Turns product offers into display entries and formats price ratios through one shared currency
 * NumberFormat for the default locale. Every call sets the currency on that object first;
 * formatPrice also sets floor rounding, which stays in effect for later formatRatio calls.
 */
package app.billing3;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SkuEntryMapper {
    public static final SkuEntryMapper INSTANCE = new SkuEntryMapper();
    private static final NumberFormat numberFormat;

    static {
        // The default locale is read once, at class load; fraction digits are capped at two.
        NumberFormat numberFormat2 = NumberFormat.getCurrencyInstance(Locale.getDefault());
        numberFormat2.setMaximumFractionDigits(2);
        numberFormat = numberFormat2;
    }

    private SkuEntryMapper() {
    }

    private final String formatPrice(SkuDetails2 skuDetails) {
        NumberFormat numberFormat2 = numberFormat;
        numberFormat2.setCurrency(skuDetails.getCurrency());
        // Floor rounding truncates, so 4.999 shows as 4.99, not 5.00.
        numberFormat2.setRoundingMode(RoundingMode.FLOOR);
        String format = numberFormat2.format(skuDetails.getPriceAmount());
        Intrinsics.checkNotNullExpressionValue(format, "numberFormat.format(skuDetails.priceAmount)");
        return format;
    }

    public final String formatRatio(Currency currency, double amount, double divideBy) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        NumberFormat numberFormat2 = numberFormat;
        numberFormat2.setCurrency(currency);
        // Rounding here depends on earlier calls: after any formatPrice, 59.99 / 12 = 4.999...
        // shows 4.99; before one, the default half-even mode gives 5.00. A zero divisor yields
        // infinity or NaN.
        String format = numberFormat2.format(amount / divideBy);
        Intrinsics.checkNotNullExpressionValue(format, "with(numberFormat) {\n   \u2026unt / divideBy)\n        }");
        return format;
    }

    public final List<SkuEntry> mapSkuDetails(List<SkuDetails2> skuDetailsList) {
        Intrinsics.checkNotNullParameter(skuDetailsList, "skuDetailsList");
        // Presized to the input size; entries keep input order, one per offer, and an empty input
        // gives an empty list.
        ArrayList<SkuEntry> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skuDetailsList, 10));
        for (SkuDetails2 skuDetails : skuDetailsList) {
            result.add(INSTANCE.toSkuEntry(skuDetails));
        }
        return result;
    }

    public final SkuEntry toSkuEntry(SkuDetails2 skuDetails) {
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        return new SkuEntry(skuDetails.getId(), formatPrice(skuDetails), skuDetails.getPriceAmount(), skuDetails.getCurrency(), skuDetails.getType());
    }
}
