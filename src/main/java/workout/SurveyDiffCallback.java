package workout;

import app.workout2.SurveyAnswer;

/**
 * Compares answers by id in one check and by equals in the other.
 */
public final class SurveyDiffCallback
        extends androidx.recyclerview.widget.h_2.f_2<SurveyAnswer> {

    @Override
    public boolean b(SurveyAnswer oldItem, SurveyAnswer newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean a(SurveyAnswer oldItem, SurveyAnswer newItem) {
        return oldItem.equals(newItem);
    }
}
