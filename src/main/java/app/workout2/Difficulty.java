/*
 * Holds an immutable pair of an int id and a name that can travel through an Android Parcel.
 * writeToParcel writes the int and then the string, and DifficultyCreator reads them back in that
 * order to rebuild an equal instance.
 */
package app.workout2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Difficulty implements Parcelable {
    private final int id;
    private final String name;
    public static final Parcelable.Creator<Difficulty> CREATOR = new DifficultyCreator();

    public Difficulty(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Difficulty)) {
                return false;
            } else {
                Difficulty that = (Difficulty)other;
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
        // Example: id 2 and a name hash h gives 62 + h; int overflow simply wraps, which is
        // harmless for a hash.
        return this.id * 31 + this.name.hashCode();
    }

    public String toString() {
        return "Difficulty(id=" + this.id + ", name=" + this.name + ")";
    }

    /**
     * This order must match createFromParcel, and Exercise writes this output inline, so changing
     * it also shifts every later field of an Exercise parcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.name);
    }

    public static final class DifficultyCreator implements Parcelable.Creator<Difficulty> {
        public final Difficulty createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so readInt runs before readString, matching
            // the write order.
            return new Difficulty(parcel.readInt(), parcel.readString());
        }

        public final Difficulty[] newArray(int size) {
            return new Difficulty[size];
        }
    }
}
