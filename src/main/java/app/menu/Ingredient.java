/*
 * Holds one ingredient as an Android Parcelable: an int id, a value string, a Unit and a name.
 * writeToParcel writes the id, the value, the Unit's own fields and the name.
 * IngredientCreator.createFromParcel reads them in that order and lets Unit.CREATOR consume the
 * Unit's part from the middle of the stream.
 */
package app.menu;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Ingredient implements Parcelable {
    public static final Parcelable.Creator<Ingredient> CREATOR = new IngredientCreator();

    private final int ingredientId;

    /**
     * Stored as text, so equals and hashCode compare it exactly: "1.5" and "1.50" count as
     * different values.
     */
    private final String value;

    private final Unit unit;

    private final String name;

    public static final class IngredientCreator implements Parcelable.Creator<Ingredient> {
        @Override
        public final Ingredient createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            String value = parcel.readString();
            // This read must sit between the value and name reads, because writeToParcel puts the
            // Unit's id and description at that point.
            Unit unit = Unit.CREATOR.createFromParcel(parcel);
            String name = parcel.readString();
            return new Ingredient(id, value, unit, name);
        }

        @Override
        public final Ingredient[] newArray(int size) {
            return new Ingredient[size];
        }
    }

    public Ingredient(int id, String value, Unit unit, String name) {
        // The value, unit and name must all be non-null, so a parcel whose value or name string
        // reads back as null fails here.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(name, "name");
        this.ingredientId = id;
        this.value = value;
        this.unit = unit;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final Unit getUnit() {
        return this.unit;
    }

    public final String getValue() {
        return this.value;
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
        if (!(other instanceof Ingredient)) {
            return false;
        }
        Ingredient otherIngredient = (Ingredient) other;
        if (this.ingredientId != otherIngredient.ingredientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, otherIngredient.value) ) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, otherIngredient.unit) ) {
            return false;
        }
        boolean equalName = Intrinsics.areEqual(this.name, otherIngredient.name);
        return equalName;
    }

    @Override
    public int hashCode() {
        // Starts from the raw id and mixes in each field as result * 31 + hash. For id 1 the
        // running value becomes 31 + value.hashCode() before the unit and the name are added.
        int result = this.ingredientId;
        int valueHash = this.value.hashCode();
        result = (result * 31) + valueHash;
        result = (result * 31) + this.unit.hashCode();
        return (result * 31) + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "IngredientVM(id=" + this.ingredientId + ", value=" + this.value + ", unit=" + this.unit + ", name=" + this.name + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.ingredientId);
        out.writeString(this.value);
        this.unit.writeToParcel(out, flags);
        out.writeString(this.name);
    }
}
