/*
 * Holds an int id and a required name as an immutable value; two instances are equal only when
 * both id and name match, and hashCode mixes the same two fields.
 */
package app.workout;

import kotlin.jvm.internal.Intrinsics;

public final class MuscleGroupEntity {
    private final int id;

    private final String name;

    public MuscleGroupEntity(int id, String name) {
        // Rejecting null here is what lets hashCode and toString use name without checking it.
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
        if (!(other instanceof MuscleGroupEntity)) return false;
        final MuscleGroupEntity that = (MuscleGroupEntity)other;
        if ((this.id != that.id)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int $result = this.id;
        // For id 1 and name "a": 31*1+97 = 128.
        $result = 31 * $result +  this.name.hashCode();
        return $result;
    }

    @Override
    public String toString() {
        return "MuscleGroupEntity(id="+this.id+", name="+this.name+")";
    }

}
