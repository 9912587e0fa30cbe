/*
 * Holds a Parcelable program record: an id, title, description, optional image, a long duration,
 * finished and total workout counts, an order value and a color string. writeToParcel writes the
 * nine fields in declaration order, and ProgramCreator reads them back in that same order through
 * the constructor, so the two must change together. equals and hashCode compare every field, so
 * two instances that differ only in finishedWorkoutsCount are not equal.
 */
package app.workout2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Program implements Parcelable {
    private final long id;
    private final String title;
    private final String description;
    /**
     * This is the only reference field without a null check; it is written and read as a possibly
     * null string and hashed as 0 when null.
     */
    private final String image;
    private final long duration;
    private int finishedWorkoutsCount;
    private final int workoutsCount;
    private final int order;
    private final String color;
    public static final Parcelable.Creator<Program> CREATOR = new ProgramCreator();

    public Program(long id, String title, String description, String image,
                   long duration, int finishedWorkoutsCount, int workoutsCount,
                   int order, String color) {
        // image is left unchecked, so it alone may be null; a null color read from a parcel fails
        // here.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(color, "color");
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.duration = duration;
        this.finishedWorkoutsCount = finishedWorkoutsCount;
        this.workoutsCount = workoutsCount;
        this.order = order;
        this.color = color;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getFinishedWorkoutsCount() {
        return this.finishedWorkoutsCount;
    }

    public int describeContents() {
        return 0;
    }

    public final long getId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Program)) {
                return false;
            } else {
                Program that = (Program)other;
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, that.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.description, that.description)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.image, that.image)) {
                    return false;
                } else if (this.duration != that.duration) {
                    return false;
                } else if (this.finishedWorkoutsCount != that.finishedWorkoutsCount) {
                    return false;
                } else if (this.workoutsCount != that.workoutsCount) {
                    return false;
                } else if (this.order != that.order) {
                    return false;
                } else if (!Intrinsics.areEqual(this.color, that.color)) {
                    return false;
                }
            }
        }

        return true;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public int hashCode() {
        int hash = (((Long)this.id).hashCode() * 31 + this.title.hashCode()) * 31 + this.description.hashCode();
        String image = this.image;
        int result = hash * 31 + (image != null ? image.hashCode() : 0);
        // The 31-multiplier chain continues; the long duration folds its high 32 bits into the low
        // ones, so a duration of 1 contributes 1, and ints such as order are added directly.
        return ((((result * 31 + ((Long)this.duration).hashCode()) * 31 + this.finishedWorkoutsCount) * 31 + this.workoutsCount) * 31 + this.order) * 31 + this.color.hashCode();
    }

    public final int getWorkoutsCount() {
        return this.workoutsCount;
    }

    public String toString() {
        return "Program(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", image=" + this.image + ", duration=" + this.duration + ", finishedWorkoutsCount=" + this.finishedWorkoutsCount + ", workoutsCount=" + this.workoutsCount + ", order=" + this.order + ", color=" + this.color + ")";
    }

    /**
     * The written sequence is long, string, string, string, long, int, int, int, string, and
     * createFromParcel must mirror it exactly.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeString(this.image);
        out.writeLong(this.duration);
        out.writeInt(this.finishedWorkoutsCount);
        out.writeInt(this.workoutsCount);
        out.writeInt(this.order);
        out.writeString(this.color);
    }

    public static final class ProgramCreator implements Parcelable.Creator<Program> {
        public final Program createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads happen left to right in write order; swapping two reads of the same type would
            // silently put values in the wrong fields instead of failing.
            return new Program(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()
            );
        }

        public final Program[] newArray(int size) {
            return new Program[size];
        }
    }
}
