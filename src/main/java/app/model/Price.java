/*
 * Immutable pair of doubles with value equality. The class is not final and equals tests with
 * instanceof, so a PriceValues holding the same two values equals a Price.
 */
package app.model;

/**
 * The values one purchase and one trial start add to the analytics sums, in the order of the
 * remote config rows (purchasedValueToSum, startTrialValueToSum).
 */
public class Price {
    private final double purchasedValueToSum;
    private final double startTrialValueToSum;

    public Price(double purchasedValueToSum, double startTrialValueToSum) {
        this.purchasedValueToSum = purchasedValueToSum;
        this.startTrialValueToSum = startTrialValueToSum;
    }

    public final double getPurchasedValueToSum() {
        return this.purchasedValueToSum;
    }

    public final double getStartTrialValueToSum() {
        return this.startTrialValueToSum;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Price)) return false;
        Price that = (Price) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.purchasedValueToSum, that.purchasedValueToSum) != 0) return false;
        return Double.compare(this.startTrialValueToSum, that.startTrialValueToSum) == 0;
    }

    @Override
    public int hashCode() {
        // Example: both values 0.0 give 0 * 31 + 0 = 0.
        return (Double.hashCode(this.purchasedValueToSum) * 31) + Double.hashCode(this.startTrialValueToSum);
    }

    @Override
    public String toString() {
        return "Price(purchasedValueToSum=" + this.purchasedValueToSum + ", startTrialValueToSum=" + this.startTrialValueToSum + ')';
    }
}
