/*
 * Holds the weight-entry screen's state, a screen type, a weight and an optional entry date, with
 * value equality over all three fields. EditWeightEntryPresenter owns one instance and changes it
 * through the setters, so its equality and hash change along with it.
 */
package app.profile.weight;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditWeightEntryVM {
    private Long entryDate;
    private int screenType;
    private double weight;

    public EditWeightEntryVM() {
        // Mask 7 sets all three defaults: screen type 0, weight 90.0 and no date.
        this(0, 0.0d, null, 7, null);
    }

    public EditWeightEntryVM(int screenType, double weight, Long entryDate) {
        this.screenType = screenType;
        this.weight = weight;
        this.entryDate = entryDate;
    }

    // Bits of the mask select the defaults: 1 screen type, 2 weight, 4 entry date.
    public EditWeightEntryVM(int screenType, double weight, Long entryDate, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : screenType, (mask & 2) != 0 ? 90.0d : weight, (mask & 4) != 0 ? null : entryDate);
    }

    public final Long getEntryDate() {
        return this.entryDate;
    }

    public final int getScreenType() {
        return this.screenType;
    }

    public final double getWeight() {
        return this.weight;
    }

    public final void setEntryDate(Long entryDate) {
        this.entryDate = entryDate;
    }

    public final void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public String toString() {
        return "EditWeightEntryVM(screenType=" + this.screenType + ", weight=" + this.weight + ", entryDate=" + this.entryDate + ')';
    }

    public final void setWeight(double weight) {
        this.weight = weight;
    }

    public int hashCode() {
        // Usual 31-multiplier hash: screen type 1, weight hash h and a null date give (31 + h) *
        // 31.
        int hash = (this.screenType * 31 + Double.hashCode(this.weight)) * 31;
        Long date = this.entryDate;
        return hash + (date == null ? 0 : date.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditWeightEntryVM)) {
            return false;
        }
        EditWeightEntryVM editWeightEntryVM = (EditWeightEntryVM) obj;
        if (this.screenType != editWeightEntryVM.screenType) {
            return false;
        }
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        if (Double.compare(this.weight, editWeightEntryVM.weight) != 0) {
            return false;
        }
        // areEqual treats two null dates as equal.
        return Intrinsics.areEqual(this.entryDate, editWeightEntryVM.entryDate);
    }
}
