/*
 * Holds a Parcelable survey made of an id, a title and a list of SurveyAnswer objects.
 * writeToParcel writes the id, the title, the answer count and then each answer inline.
 * SurveyCreator reads the count first and then exactly that many answers, so the count prefix is
 * what tells the reader where the list ends.
 */
package app.workout2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Survey implements Parcelable {
    private int id;
    private String title;
    private List<SurveyAnswer> answers;
    public static final Parcelable.Creator<Survey> CREATOR = new SurveyCreator();

    public Survey(int id, String title, List<SurveyAnswer> answers) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(answers, "answers");
        this.id = id;
        this.title = title;
        // The list is stored as given, not copied, so later changes made through the caller's
        // reference show up in getAnswers, equals and hashCode.
        this.answers = answers;
    }

    public final List<SurveyAnswer> getAnswers() {
        return this.answers;
    }

    public final String getTitle() {
        return this.title;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Survey)) {
                return false;
            } else {
                Survey that = (Survey)other;
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, that.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.answers, that.answers)) {
                    // List equality compares elements in order, using SurveyAnswer.equals for each
                    // pair.
                    return false;
                }
            }
        }

        return true;
    }

    public int hashCode() {
        return (this.id * 31 + this.title.hashCode()) * 31 + this.answers.hashCode();
    }

    public String toString() {
        return "Survey(id=" + this.id + ", title=" + this.title + ", answers=" + this.answers + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.title);
        List<SurveyAnswer> answers = this.answers;
        // The size must come before the elements; an empty list writes just 0 and no answers.
        out.writeInt(answers.size());

        for (SurveyAnswer answer : answers) {
            answer.writeToParcel(out, flags);
        }

    }

    public static final class SurveyCreator implements Parcelable.Creator<Survey> {
        public final Survey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            String title = parcel.readString();
            int size = parcel.readInt();
            // The list is pre-sized from the count; a negative count read from a malformed parcel
            // makes the ArrayList constructor throw.
            ArrayList<SurveyAnswer> answers = new ArrayList<>(size);
            // For a size of 3 this reads three answers, each an int followed by a string,
            // consuming the parcel in write order.
            for (int i = 0; i != size; i++) {
                answers.add(SurveyAnswer.CREATOR.createFromParcel(parcel));
            }
            return new Survey(id, title, answers);
        }

        public final Survey[] newArray(int size) {
            return new Survey[size];
        }
    }
}
