/*
 * Holds an immutable answer option made of an int id and a title that can be sent through an
 * Android Parcel. writeToParcel writes the int and then the string, and SurveyAnswerCreator reads
 * them back in that order. Survey relies on this exact layout when it reads its answers back to
 * back.
 */
package app.workout2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyAnswer implements Parcelable {
    private final int id;
    private final String title;
    public static final Parcelable.Creator<SurveyAnswer> CREATOR = new SurveyAnswerCreator();

    public SurveyAnswer(int id, String title) {
        // A null title read from a parcel fails here, which also aborts the enclosing Survey read.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SurveyAnswer)) {
                return false;
            } else {
                SurveyAnswer that = (SurveyAnswer)other;
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, that.title)) {
                    return false;
                }
            }
        }

        return true;
    }

    public int hashCode() {
        // Example: id 1 and a title hash h gives 31 + h; Survey folds this in through
        // List.hashCode.
        return this.id * 31 + this.title.hashCode();
    }

    public String toString() {
        return "SurveyAnswer(id=" + this.id + ", title=" + this.title + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Survey writes answers back to back after the count, so if this order drifts from
        // createFromParcel, every later answer is misread.
        out.writeInt(this.id);
        out.writeString(this.title);
    }

    public static final class SurveyAnswerCreator implements Parcelable.Creator<SurveyAnswer> {
        public final SurveyAnswer createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right evaluation makes readInt run before readString, matching the write
            // order.
            return new SurveyAnswer(parcel.readInt(), parcel.readString());
        }

        public final SurveyAnswer[] newArray(int size) {
            return new SurveyAnswer[size];
        }
    }
}
