/*
 * Holds final references to the views of an exercise summary layout: a root LinearLayout, a header
 * made of a label row and a value row split by a divider, and four text views. A subclass finds
 * the views and passes them to the protected constructor. That constructor hands the binding
 * component, root and local field count to ViewDataBinding, then stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class ExerciseSummaryBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView exercisesTv;
    public final View headerDivider;
    public final LinearLayout headerLabelsLayout;
    public final LinearLayout headerValuesLayout;
    public final androidx.appcompat.widget.AppCompatTextView minutesTv;
    public final androidx.appcompat.widget.AppCompatTextView totalExercisesTv;
    public final androidx.appcompat.widget.AppCompatTextView totalMinutesTv;

    /**
     * Subclasses must pass views in this parameter order, because each argument is stored in the
     * field of the same name; passing them in another order would attach the wrong view to a
     * field.
     */
    protected ExerciseSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , androidx.appcompat.widget.AppCompatTextView exercisesTv
            , View headerDivider
            , LinearLayout headerLabelsLayout
            , LinearLayout headerValuesLayout
            , androidx.appcompat.widget.AppCompatTextView minutesTv
            , androidx.appcompat.widget.AppCompatTextView totalExercisesTv
            , androidx.appcompat.widget.AppCompatTextView totalMinutesTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.exercisesTv = exercisesTv;
        this.headerDivider = headerDivider;
        this.headerLabelsLayout = headerLabelsLayout;
        this.headerValuesLayout = headerValuesLayout;
        this.minutesTv = minutesTv;
        this.totalExercisesTv = totalExercisesTv;
        this.totalMinutesTv = totalMinutesTv;
    }
}
