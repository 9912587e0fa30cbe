/*
 * Immutable value for one weight measurement: the value, an imperial-mode flag, a date, its
 * display text and an optional update time. equals, hashCode and toString all cover the five
 * fields, so two entries with equal fields can stand in for each other in sets and maps.
 */
package weighthistory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeightHistoryEntry {
    private final double weightValue;
    private final boolean imperialMode;
    private final long date;
    private final String formattedDate;
    /**
     * The only nullable field, and null is also the value the mask constructor supplies.
     */
    private final Long updatedDate;

    public WeightHistoryEntry(double weightValue, boolean imperialMode, long date, String formattedDate, Long updatedDate) {
        Intrinsics.checkNotNullParameter(formattedDate, "formattedDate");
        this.weightValue = weightValue;
        this.imperialMode = imperialMode;
        this.date = date;
        this.formattedDate = formattedDate;
        this.updatedDate = updatedDate;
    }

    // Applies the default value of updatedDate when bit 0x10 of the mask is set
    public WeightHistoryEntry(double weightValue, boolean imperialMode, long date, String formattedDate, Long updatedDate, int mask, DefaultConstructorMarker marker) {
        // For example, mask 16 gives a null updatedDate whatever was passed, and mask 0 keeps the
        // argument.
        this(weightValue, imperialMode, date, formattedDate, (mask & 16) != 0 ? null : updatedDate);
    }

    public final long getDate() {
        return date;
    }

    /** The entry's time in milliseconds, as getDate gives it. */
    public final long getTimestamp() {
        return date;
    }

    public final String getFormattedDate() {
        return formattedDate;
    }

    public final boolean isImperialMode() {
        return imperialMode;
    }

    public final Long getUpdatedDate() {
        return updatedDate;
    }

    public final double getWeightValue() {
        return weightValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WeightHistoryEntry)) {
            return false;
        } else {
            WeightHistoryEntry entry = (WeightHistoryEntry) other;
            // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            if (Double.compare(this.weightValue, entry.weightValue) != 0) {
                return false;
            } else if (imperialMode != entry.imperialMode) {
                return false;
            } else if (date != entry.date) {
                return false;
            } else if (!Intrinsics.areEqual(formattedDate, entry.formattedDate)) {
                return false;
            } else {
                // areEqual handles null, so two entries with no update time match.
                return Intrinsics.areEqual(updatedDate, entry.updatedDate);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(weightValue) * 31;
        int imperial = imperialMode ? 1 : 0;
        // Folds the fields in declaration order with multiplier 31; the flag adds 1 when true and
        // 0 when false, in line with equals.
        result = (((result + (imperial != 0 ? 1 : imperial)) * 31 + Long.hashCode(date)) * 31 + formattedDate.hashCode()) * 31;
        // A null update time adds 0.
        return result + (updatedDate == null ? 0 : updatedDate.hashCode());
    }

    @Override
    public String toString() {
        return "WeightHistoryEntry(weightValue=" + weightValue + ", imperialMode=" + imperialMode + ", date=" + date + ", formattedDate=" + formattedDate + ", updatedDate=" + updatedDate + ")";
    }
}
