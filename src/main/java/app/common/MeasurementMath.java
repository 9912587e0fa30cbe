/*
 * Numeric helpers for split whole-and-tenths inputs and for the default target weight.
 */
package app.common;

import kotlin.math.MathKt;

public final class MeasurementMath {
    public static final MeasurementMath instance = new MeasurementMath();
    public static final MeasurementMath INSTANCE = instance;

    private MeasurementMath() {
    }

    /**
     * For example, 70 and 5 give 70.5; the tenths are divided as a float.
     */
    public final double combineWholeAndTenths(int whole, int tenths) {
        return whole + tenths / 10.0f;
    }

    /**
     * Rounds the fractional part times ten, so 70.46 gives 5. Truncation toward zero makes
     * negative values give negative tenths.
     */
    public final int extractTenths(double value) {
        return MathKt.roundToInt((value - ((double) ((int) value))) * 10);
    }

    public final double applyTwentyPercentReduction(double value) {
        return value - (0.2d * value);
    }

    // The target weight offered when none is stored: the current weight less 20%.
    public final double suggestTargetWeight(double currentWeight) {
        return applyTwentyPercentReduction(currentWeight);
    }
}
