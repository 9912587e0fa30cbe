/*
 * Holds an int id and a required title as an immutable value; equals, hashCode and toString all
 * use both fields, so answers match only when id and title both match.
 */
package app.workout;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyAnswerEntity {
    private final int id;

    private final String title;

    public SurveyAnswerEntity(int id, String title) {
        // A null title throws here, so hashCode can call title.hashCode() directly.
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

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SurveyAnswerEntity)) return false;
        final SurveyAnswerEntity that = (SurveyAnswerEntity)other;
        if ((this.id != that.id)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int $result = this.id;
        // For id 3 and title "a": 31*3+97 = 190.
        $result = 31 * $result +  this.title.hashCode();
        return $result;
    }

    @Override
    public String toString() {
        return "SurveyAnswerEntity(id="+this.id+", title="+this.title+")";
    }

}
