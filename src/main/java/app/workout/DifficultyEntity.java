/*
 * Holds an int id and a required name as an immutable value; equals, hashCode and toString all use
 * both fields, so the same id with a different name is not equal.
 */
package app.workout;

import kotlin.jvm.internal.Intrinsics;

public final class DifficultyEntity {
    private final int id;

    private final String name;

    public DifficultyEntity(int id, String name) {
        // A null name throws here, which lets hashCode call name.hashCode() with no null guard.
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

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DifficultyEntity)) return false;
        final DifficultyEntity that = (DifficultyEntity)other;
        if ((this.id != that.id)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int $result = this.id;
        // For id 2 and name "a": 31*2+97 = 159.
        $result = 31 * $result +  this.name.hashCode();
        return $result;
    }

    @Override
    public String toString() {
        return "DifficultyEntity(id="+this.id+", name="+this.name+")";
    }

}
