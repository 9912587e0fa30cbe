/*
 * Holds one numbered recipe step, an int and a non-null description, as an Android Parcelable with
 * value-based equals, hashCode and toString. writeToParcel writes the number and then the
 * description, and RecipeStepCreator reads them back in that order.
 */
package app.menu;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeStep implements Parcelable {
    public static final Parcelable.Creator<RecipeStep> CREATOR = new RecipeStepCreator();

    private final int stepNumber;

    private final String stepDescription;

    public static final class RecipeStepCreator implements Parcelable.Creator<RecipeStep> {
        @Override
        public final RecipeStep createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so readInt runs before readString and
            // matches the write order; swapping the two arguments would misread the stream.
            return new RecipeStep(parcel.readInt(), parcel.readString());
        }

        @Override
        public final RecipeStep[] newArray(int size) {
            return new RecipeStep[size];
        }
    }

    public RecipeStep(int stepNumber, String stepDescription) {
        Intrinsics.checkNotNullParameter(stepDescription, "stepDescription");
        this.stepNumber = stepNumber;
        this.stepDescription = stepDescription;
    }

    public final String getStepDescription() {
        return this.stepDescription;
    }

    public final int getStepNumber() {
        return this.stepNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecipeStep)) {
            return false;
        }
        RecipeStep otherStep = (RecipeStep) other;
        // The number is part of equality, so two steps with the same text but different numbers
        // are unequal.
        if (this.stepNumber != otherStep.stepNumber) {
            return false;
        }
        boolean equalDesc = Intrinsics.areEqual(this.stepDescription, otherStep.stepDescription);
        return equalDesc;
    }

    @Override
    public int hashCode() {
        // For example, step 2 with description "a" hashes to 2 * 31 + 97 = 159.
        int result = this.stepNumber;
        return (result * 31) + this.stepDescription.hashCode();
    }

    @Override
    public String toString() {
        return "RecipeVM(stepNumber=" + this.stepNumber + ", stepDescription=" + this.stepDescription + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.stepNumber);
        out.writeString(this.stepDescription);
    }
}
