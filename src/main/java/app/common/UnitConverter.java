/*
 * Metric and imperial conversions for length and weight, plus half-up rounding helpers built on
 * BigDecimal.
 */
package app.common;

import app.log.LogFacade;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class UnitConverter {
    public static final UnitConverter instance = new UnitConverter();
    public static final UnitConverter INSTANCE = instance;

    private UnitConverter() {
    }

    public final double inchesToCm(double value) {
        return value * 2.54d;
    }

    public final double cmToInches(double value) {
        return value * 0.3937d;
    }

    public final double kgToPounds(double value) {
        return value * 2.20462d;
    }

    public final double poundsToKg(double value) {
        return value / 2.20462d;
    }

    public final double inchesToFeet(double value) {
        // Twelve inches per foot, so 30 gives 2.5.
        return value / ((double) 12);
    }

    public final double feetToInches(double value) {
        return value * 12.0d;
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal text, so 2.675 at scale 2
     * becomes 2.68.
     */
    public final double roundToScale(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds to a whole number, half away from zero, so 2.5 gives 3.0 and -2.5 gives -3.0. Logs
     * the input and result at debug level.
     */
    public final double roundHalfUp(double value) {
        double doubleValue = new BigDecimal(String.valueOf(value)).setScale(0, RoundingMode.HALF_UP).doubleValue();
        LogFacade.broadcaster.debug("round origin = %s, result = %s", Double.valueOf(value), Double.valueOf(doubleValue));
        return doubleValue;
    }
}
