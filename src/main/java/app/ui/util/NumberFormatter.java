/*
 * Formats numbers for display. Whole values print with no decimals and others with a chosen number
 * of decimals in a locale. formatRounded first rounds half up with BigDecimal, then formats the
 * result.
 */
package app.ui.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class NumberFormatter {
    public static final NumberFormatter INSTANCE = new NumberFormatter();

    private NumberFormatter() {
    }

    /**
     * Mask bit 2 means rounding was omitted, so it becomes 1.
     */
    public static /* synthetic */ String formatRounded$default(NumberFormatter numberFormatter, double d, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = 1;
        }
        return numberFormatter.formatRounded(d, i);
    }

    /**
     * Mask bit 2 falls back to the default locale, and bit 4 to one decimal.
     */
    public static /* synthetic */ String formatNumber$default(NumberFormatter numberFormatter, Number number, Locale locale, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        }
        if ((i2 & 4) != 0) {
            i = 1;
        }
        return numberFormatter.formatNumber(number, locale, i);
    }

    public final String formatNumber(Number number, Locale locale, int rounding) {
        String str;
        Intrinsics.checkNotNullParameter(number, "value");
        Intrinsics.checkNotNullParameter(locale, "locale");
        double value = number.doubleValue();
        // -3.0 % 1.0 is -0.0, which equals 0.0, so it prints "-3". NaN never matches and takes the
        // decimal branch.
        if (value % 1.0d == 0.0d) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = String.format(locale, "%.0f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            str = format;
        } else {
            StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
            // String.format rounds half up: 3.25 with rounding 1 gives "3.3", or "3,3" in a
            // comma-decimal locale.
            String format2 = String.format(locale, "%." + rounding + "f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(locale, format, *args)");
            str = format2;
        }
        return str;
    }

    public final String formatRounded(double number, int rounding) {
        // Mask 2 takes the default locale but keeps rounding. Example: 2.96 with rounding 1 rounds
        // to 3.0, which prints as "3".
        return formatNumber$default(this, roundHalfUp(number, rounding), null, rounding, 2, null);
    }

    public final double roundHalfUp(double value, int rounding) {
        // valueOf goes through the double's decimal string, so 2.675 rounds to 2.68 at scale 2.
        // NaN or infinity throws NumberFormatException.
        return BigDecimal.valueOf(value).setScale(rounding, RoundingMode.HALF_UP).doubleValue();
    }
}
