package app.model;

/**
 * The name JsonGroupMapper builds prices under; it is a {@link Price}.
 */
public final class PriceValues extends Price {
    public PriceValues(double purchasedValueToSum, double startTrialValueToSum) {
        super(purchasedValueToSum, startTrialValueToSum);
    }
}
