/*
 * Carries what the weight scale shows: an active flag, the marks, the current weight's label, the
 * progress, the reached mark's index, the limit, and the rounded current and target weights.
 * ScaleCalculator builds instances; the mask constructor supplies defaults field by field, and the
 * no-argument form gives the inactive state. Equality and hashing cover every field.
 */
package app.scale;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleVm {
    private final boolean active;

    /**
     * Never null: the main constructor rejects null, and the mask path substitutes an empty list
     * when bit 2 is set.
     */
    private final List<Point2> points;

    /**
     * The only nullable field; it is null in the inactive state, and hashCode maps it to 0.
     */
    private final String currentWeightLabel;

    /**
     * ScaleCalculator stores 20 per mark passed plus the fraction toward the next mark, with 100
     * at or past the target.
     */
    private final double progress;

    private final int selectedIcon;

    private final double limit;

    private final double currWeight;

    private final double targetWeight;

    /**
     * buildScale's inactive result is built with the same arguments, so it equals a ScaleVm()
     * instance.
     */
    public ScaleVm() {
        // Mask 255 sets all eight bits, so every field takes its default: inactive, points from
        // CollectionsKt.emptyList(), no label, and zeros.
        this(false, null, null, 0.0, 0, 0.0, 0.0, 0.0, 255, null);
    }

    public ScaleVm(boolean active, List<Point2> points, String currentWeightLabel, double progress, int selectedIcon, double limit, double currWeight, double targetWeight) {
        Intrinsics.checkNotNullParameter(points, "points");
        this.active = active;
        this.points = points;
        this.currentWeightLabel = currentWeightLabel;
        this.progress = progress;
        this.selectedIcon = selectedIcon;
        this.limit = limit;
        this.currWeight = currWeight;
        this.targetWeight = targetWeight;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ScaleVm(boolean active, List points, String currentWeightLabel, double progress, int selectedIcon, double limit, double currWeight, double targetWeight, int mask, DefaultConstructorMarker defaultMarker) {
        // For example, mask 6 (bits 2 and 4) keeps the given active flag and numbers but uses an
        // empty points list and a null label. With bit 2 clear, a null points argument is passed
        // on and rejected by the eight-argument constructor.
        this((mask & 1) != 0 ? false : active, (mask & 2) != 0 ? CollectionsKt.emptyList() : points, (mask & 4) != 0 ? null : currentWeightLabel, (mask & 8) != 0 ? 0.0 : progress, (mask & 16) != 0 ? 0 : selectedIcon, (mask & 32) != 0 ? 0.0 : limit, (mask & 64) != 0 ? 0.0 : currWeight, (mask & 128) != 0 ? 0.0 : targetWeight);
    }

    public final boolean getActive() {
        return this.active;
    }

    public final double getCurrWeight() {
        return this.currWeight;
    }

    public final String getCurrentWeightLabel() {
        return this.currentWeightLabel;
    }

    public final double getLimit() {
        return this.limit;
    }

    public final List<Point2> getPoints() {
        return this.points;
    }

    public final double getProgress() {
        return this.progress;
    }

    public final int getSelectedIcon() {
        return this.selectedIcon;
    }

    public final double getTargetWeight() {
        return this.targetWeight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScaleVm)) {
            return false;
        }
        ScaleVm otherVm = (ScaleVm) other;
        if (this.active != otherVm.active) {
            return false;
        }
        if (!Intrinsics.areEqual(this.points, otherVm.points) ) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentWeightLabel, otherVm.currentWeightLabel) ) {
            return false;
        }
        // Double.compare makes NaN equal to itself and 0.0 unequal to -0.0, which matches
        // Double.hashCode in hashCode.
        if (Double.compare(this.progress, otherVm.progress) != 0) {
            return false;
        }
        if (this.selectedIcon != otherVm.selectedIcon) {
            return false;
        }
        if (Double.compare(this.limit, otherVm.limit) != 0) {
            return false;
        }
        if (Double.compare(this.currWeight, otherVm.currWeight) != 0) {
            return false;
        }
        boolean equalTargetWeight = Double.compare(this.targetWeight, otherVm.targetWeight) == 0;
        return equalTargetWeight;
    }

    @Override
    public int hashCode() {
        // The boolean contributes 1 or 0, then each field is folded in as result * 31 + hash in
        // declaration order.
        int result = this.active ? 1 : 0;
        int result2 = (result * 31) + this.points.hashCode();
        int labelHash = this.currentWeightLabel == null ? 0 : this.currentWeightLabel.hashCode();
        result2 = (result2 * 31) + labelHash;
        result2 = (result2 * 31) + Double.hashCode(this.progress);
        result2 = (result2 * 31) + this.selectedIcon;
        result2 = (result2 * 31) + Double.hashCode(this.limit);
        result2 = (result2 * 31) + Double.hashCode(this.currWeight);
        return (result2 * 31) + Double.hashCode(this.targetWeight);
    }

    @Override
    public String toString() {
        return "ScaleVm(active=" + this.active + ", points=" + this.points + ", currentWeightLabel=" + this.currentWeightLabel + ", progress=" + this.progress + ", selectedIcon=" + this.selectedIcon + ", limit=" + this.limit + ", currWeight=" + this.currWeight + ", targetWeight=" + this.targetWeight + ')';
    }
}
