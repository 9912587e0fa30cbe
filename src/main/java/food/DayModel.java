/*
 * Immutable, parcelable value for one day of the menu week: its time in milliseconds, whether it
 * is today, and the label shown on its tab. equals and hashCode use all three fields, so two days
 * with equal times but different titles are not equal.
 */
package food;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DayModel implements Parcelable {
    private final long time;
    private final boolean isToday;
    private final String title;
    public DayModel(long time, boolean isToday, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.time = time;
        this.isToday = isToday;
        this.title = title;
    }

    public final long getTime() {
        return time;
    }

    // A day is known by its time: the pager matches its pages to their menus by it
    public final long getId() {
        return time;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isToday() {
        return isToday;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DayModel)) return false;
        DayModel other = (DayModel) o;
        if (time != other.time) return false;
        if (isToday != other.isToday) return false;
        if (!Intrinsics.areEqual(title, other.title)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: time 0, isToday true and title "5" give (0 * 31 + 1) * 31 + 53 = 84.
        return (((Long.hashCode(time) * 31)
                + (isToday ? 1 : 0)) * 31)
                + title.hashCode();
    }

    @Override
    public String toString() {
        return "DayModel(time=" + time
                + ", isToday=" + isToday
                + ", title=" + title
                + ")";
    }

    /**
     * Field order must match createFromParcel: the time as a long, the flag as int 1 or 0, then
     * the title.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(time);
        out.writeInt(isToday ? 1 : 0);
        out.writeString(title);
    }

    public static final Parcelable.Creator<DayModel> CREATOR
            = new Parcelable.Creator<DayModel>() {
        public final DayModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order, and any non-zero int restores true. A null title read back
            // makes the constructor throw.
            return new DayModel(parcel.readLong(), parcel.readInt() != 0, parcel.readString());
        }

        public final DayModel[] newArray(int size) {
            return new DayModel[size];
        }
    };
}
