/*
 * Holds an immutable pair of an int id and a name that can be sent through an Android Parcel.
 * writeToParcel writes the int and then the string, and MuscleGroupCreator reads them back in that
 * order.
 */
package app.workout2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MuscleGroup implements Parcelable {
    private final int id;
    private final String name;
    public static final Parcelable.Creator<MuscleGroup> CREATOR = new MuscleGroupCreator();

    public MuscleGroup(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return this.id;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof MuscleGroup)) {
                return false;
            } else {
                MuscleGroup that = (MuscleGroup)other;
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                }
            }
        }

        return true;
    }

    public int hashCode() {
        // Example: id 3 and a name hash h gives 93 + h; Exercise.hashCode uses 0 instead when the
        // group is null.
        return this.id * 31 + this.name.hashCode();
    }

    public String toString() {
        return "MuscleGroup(id=" + this.id + ", name=" + this.name + ")";
    }

    /**
     * Exercise writes this inline right after its presence flag 1, so the int-then-string order
     * here must match createFromParcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.name);
    }

    public static final class MuscleGroupCreator implements Parcelable.Creator<MuscleGroup> {
        public final MuscleGroup createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right argument evaluation makes readInt run before readString, mirroring
            // writeToParcel.
            return new MuscleGroup(parcel.readInt(), parcel.readString());
        }

        public final MuscleGroup[] newArray(int size) {
            return new MuscleGroup[size];
        }
    }
}
