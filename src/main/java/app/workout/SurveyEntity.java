/*
 * Holds an id, a required title and a required list of SurveyAnswerEntity; equals, hashCode and
 * toString reach into the list, so the answers and their order decide equality.
 */
package app.workout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyEntity {
    private final int id;

    private final String title;

    private final List<SurveyAnswerEntity> answerList;

    public SurveyEntity(int id, String title, List<SurveyAnswerEntity> answerList) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(answerList, "answerList");
        this.id = id;
        this.title = title;
        // The list is stored by reference, not copied, so it must not change while an instance is
        // used as a hash key, or lookups will miss it.
        this.answerList = answerList;
    }

    public final List<SurveyAnswerEntity> getAnswerList() {
        return this.answerList;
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
        if (!(other instanceof SurveyEntity)) return false;
        final SurveyEntity that = (SurveyEntity)other;
        if ((this.id != that.id)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        // java.util.List equality compares the elements in order with SurveyAnswerEntity.equals;
        // two empty lists are equal.
        if (!Intrinsics.areEqual(this.answerList, that.answerList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int $result = this.id;
        $result = 31 * $result +  this.title.hashCode();
        // The list's hashCode is built from each element's hash in order, so reordering the
        // answers changes the result.
        $result = 31 * $result +  this.answerList.hashCode();
        return $result;
    }

    @Override
    public String toString() {
        return "SurveyEntity(id="+this.id+", title="+this.title+", answerList="+this.answerList+")";
    }

}
