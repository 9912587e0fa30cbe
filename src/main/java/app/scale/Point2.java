/*
 * Pairs a numeric scale position with the text label shown for it; ScaleCalculator builds one per
 * scale mark, and ScaleVm carries the resulting list. Equality and hashing cover both fields.
 */
package app.scale;

import kotlin.jvm.internal.Intrinsics;

public final class Point2 {
    private final double value;

    private final String label;

    /**
     * The label is not derived from the value here; callers format it themselves, so the two can
     * differ.
     */
    public Point2(double value, String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.value = value;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Point2)) {
            return false;
        }
        Point2 otherPoint = (Point2) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode below.
        if (Double.compare(this.value, otherPoint.value) != 0) {
            return false;
        }
        boolean equalLabel = Intrinsics.areEqual(this.label, otherPoint.label);
        return equalLabel;
    }

    @Override
    public int hashCode() {
        int hashCode = Double.hashCode(this.value);
        int result = (hashCode * 31) + this.label.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Point(value=");
        sb.append(this.value);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(')');
        String text = sb.toString();
        return text;
    }
}
