/*
 * Holds a unit as an int id plus a non-null description, parcelled as the int followed by the
 * string and rebuilt by UnitCreator in that order. Ingredient embeds it by calling writeToParcel
 * and Unit.CREATOR directly, with no marker in between, so the two reads here must consume exactly
 * the Unit's slice of an Ingredient's parcel.
 */
package app.menu;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Unit implements Parcelable {
    public static final Parcelable.Creator<Unit> CREATOR = new UnitCreator();

    private final int unitId;
    private final String description;

    public static final class UnitCreator implements Parcelable.Creator<Unit> {
        @Override
        public final Unit createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right argument evaluation keeps readInt ahead of readString, which mirrors
            // writeToParcel.
            return new Unit(parcel.readInt(), parcel.readString());
        }

        @Override
        public final Unit[] newArray(int size) {
            return new Unit[size];
        }
    }

    public Unit(int unitId, String description) {
        Intrinsics.checkNotNullParameter(description, "description");
        this.unitId = unitId;
        this.description = description;
    }

    // The name the ingredient rows read: the unit's description
    public final String getTitle() {
        return getDescription();
    }

    public final String getDescription() {
        return this.description;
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
        if (!(other instanceof Unit)) {
            return false;
        }
        Unit otherUnit = (Unit) other;
        // Both the id and the description must match, so the same description under another id is
        // a different unit.
        if (this.unitId != otherUnit.unitId) {
            return false;
        }
        boolean equalDesc = Intrinsics.areEqual(this.description, otherUnit.description);
        return equalDesc;
    }

    @Override
    public int hashCode() {
        int unitId = this.unitId;
        // For example, id 2 with description "g" gives 2 * 31 + 103 = 165.
        return (unitId * 31) + this.description.hashCode();
    }

    @Override
    public String toString() {
        return "UnitVM(id=" + this.unitId + ", description=" + this.description + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.unitId);
        out.writeString(this.description);
    }
}
