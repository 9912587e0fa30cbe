/*
 * Tells ListAdapter how to compare survey answer lists: two items are the same entry when their
 * ids match, and their content is unchanged when equals holds.
 */
package workout;

import androidx.recyclerview.widget.DiffUtil;

import app.workout2.SurveyAnswer;

public final class SurveyDiffCallback
        extends DiffUtil.ItemCallback<SurveyAnswer> {

    @Override
    public boolean areItemsTheSame(SurveyAnswer oldItem, SurveyAnswer newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(SurveyAnswer oldItem, SurveyAnswer newItem) {
        return oldItem.equals(newItem);
    }
}
