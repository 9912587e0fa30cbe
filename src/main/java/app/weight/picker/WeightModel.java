/*
 * Parcelable holder for one weight value, which the picker presenter uses as its current weight in
 * kilograms. It writes and reads that single double, so a parcel round trip keeps the value
 * exactly; equality and hash follow the value.
 */
package app.weight.picker;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeightModel implements Parcelable {
    public static final WeightModelCompanion Companion = new WeightModelCompanion(null);
    /**
     * Android rebuilds instances from a Parcel through this field, so it must stay a public static
     * field named CREATOR.
     */
    public static final Parcelable.Creator<WeightModel> CREATOR = new WeightModelCreator();
    private double weight;

    public static final class WeightModelCompanion {
        private WeightModelCompanion() {
        }

        public WeightModelCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public WeightModel() {
        // Mask 1 selects the default, so the no-argument form starts at 90.0.
        this(0.0d, 1, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public WeightModel(double weight) {
        this.weight = weight;
    }

    // Bit 1 of the mask selects the default weight.
    public WeightModel(double weight, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 90.0d : weight);
    }

    public final double getWeight() {
        return this.weight;
    }

    public final void setWeight(double weight) {
        this.weight = weight;
    }

    public String toString() {
        return "WeightModel(main=" + this.weight + ')';
    }

    public int hashCode() {
        return Double.hashCode(this.weight);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeightModel)) {
            return false;
        }
        // Double.compare makes NaN equal to itself and 0.0 unequal to -0.0.
        return Double.compare(this.weight, ((WeightModel) obj).weight) == 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes only the weight; createFromParcel reads one double back, so both sides must
        // change together.
        parcel.writeDouble(this.weight);
    }

    public static final class WeightModelCreator implements Parcelable.Creator<WeightModel> {
        @Override // android.os.Parcelable.Creator
        public final WeightModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WeightModel(parcel.readDouble());
        }

        @Override // android.os.Parcelable.Creator
        public final WeightModel[] newArray(int size) {
            return new WeightModel[size];
        }
    }
}
