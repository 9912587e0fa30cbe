/*
 * Stores three text views handed in by a subclass, after forwarding the component, root and local
 * field count to ViewDataBinding. It adds no behavior of its own.
 */
package app.databinding;

import android.view.View;

/**
 * Base for one common question: its number, title and answer.
 */
public abstract class QuestionBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView questionNumberText;
    public final androidx.appcompat.widget.AppCompatTextView questionItemText;
    public final androidx.appcompat.widget.AppCompatTextView questionDescriptionText;

    /**
     * The arguments map one-to-one onto the fields in declaration order, so swapping two of them
     * at a call would swap which text view each field refers to.
     */
    protected QuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView questionNumberText
            , androidx.appcompat.widget.AppCompatTextView questionItemText
            , androidx.appcompat.widget.AppCompatTextView questionDescriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionNumberText = questionNumberText;
        this.questionItemText = questionItemText;
        this.questionDescriptionText = questionDescriptionText;
    }
}
