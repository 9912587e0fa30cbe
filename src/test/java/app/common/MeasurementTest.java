/*
 * Checks UnitConverter's metric and imperial conversions and rounding, and MeasurementMath's
 * whole-and-tenths weight encoding and target suggestion.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Unit conversions and the weight maths that the profile and onboarding screens rest on. */
public class MeasurementTest {
    private final UnitConverter units = UnitConverter.INSTANCE;
    private final MeasurementMath math = MeasurementMath.INSTANCE;

    @Test public void convertsBetweenMetricAndImperial() {
        assertEquals(220.462, units.kgToPounds(100), 1e-9);
        assertEquals(100, units.poundsToKg(units.kgToPounds(100)), 1e-9);
        assertEquals(70.866, units.cmToInches(180), 1e-9);
        assertEquals(5.5, units.inchesToFeet(66), 1e-9);
        // A delta of 0 demands exact results; 2.675 is held as a double just below 2.675, so
        // expecting 2.68 means the rounding works on the decimal value and not on that binary
        // approximation.
        assertEquals(3.0, units.roundHalfUp(2.5), 0);
        assertEquals(2.68, units.roundToScale(2.675, 2), 0);
    }

    @Test public void wholeAndTenthsRoundTripAndTargetIsTwentyPercentLess() {
        double weight = math.combineWholeAndTenths(150, 7);
        // 150 plus 7 tenths is not exact in binary, hence the 1e-4 tolerance, while extractTenths
        // must still recover exactly 7.
        assertEquals(150.7, weight, 1e-4);
        assertEquals(7, math.extractTenths(weight));
        // 90 less 20 percent is 72.
        assertEquals(72.0, math.suggestTargetWeight(90), 1e-9);
    }
}
