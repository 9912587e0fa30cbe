/*
 * Holds eight fields as an immutable value: a long id, three required strings, an optional
 * imageUrl, two ints and a long duration. equals checks all eight fields, so two instances with
 * the same id but any other field different are unequal. hashCode folds the same fields in
 * declaration order.
 */
package app.workout;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramEntity {
    private final long id;

    private final String title;

    private final String description;

    private final String imageUrl;

    private final int workoutsCount;

    private final long duration;

    private final String color;

    private final int order;

    /**
     * title, description and color are null-checked. imageUrl may be null. workoutsCount, duration
     * and order are stored without any range check.
     */
    public ProgramEntity(long id, String title, String description, String imageUrl, int workoutsCount, long duration, String color, int order) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(color, "color");
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.workoutsCount = workoutsCount;
        this.duration = duration;
        this.color = color;
        this.order = order;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getWorkoutsCount() {
        return this.workoutsCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgramEntity)) return false;
        final ProgramEntity that = (ProgramEntity)other;
        if ((this.id != that.id)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        // Null and non-null imageUrl values compare unequal, and two nulls compare equal.
        if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) return false;
        if ((this.workoutsCount != that.workoutsCount)) return false;
        if ((this.duration != that.duration)) return false;
        if (!Intrinsics.areEqual(this.color, that.color)) return false;
        if ((this.order != that.order)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32-bit halves. id 5 gives 5, and id 4294967296
        // (2^32) gives 1, so distinct ids can share a hash while equals still separates them.
        int $result =  Long.hashCode(this.id);
        $result = 31 * $result +  this.title.hashCode();
        $result = 31 * $result +  this.description.hashCode();
        // A null imageUrl adds 0 to the running hash.
        $result = 31 * $result +  (this.imageUrl != null ?  this.imageUrl.hashCode() : 0);
        $result = 31 * $result +  this.workoutsCount;
        // duration is a long, so it also goes through Long.hashCode, and its high bits still
        // affect the result.
        $result = 31 * $result +  Long.hashCode(this.duration);
        $result = 31 * $result +  this.color.hashCode();
        $result = 31 * $result +  this.order;
        return $result;
    }

    @Override
    public String toString() {
        // A null imageUrl prints as "null".
        return "ProgramEntity(id="+this.id+", title="+this.title+", description="+this.description+", imageUrl="+this.imageUrl+", workoutsCount="+this.workoutsCount+", duration="+this.duration+", color="+this.color+", order="+this.order+")";
    }

}
