/*
 * Abstract binding for layout_week_title that holds its single text view and offers static inflate
 * helpers that return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public abstract class WeekTitleBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    protected WeekTitleBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil.
     */
    public static WeekTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WeekTitleBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container itself; the cast requires the layout's generated binding to be a
        // WeekTitleBinding.
        return (WeekTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_week_title, null, false, bindingComponent);
    }
}
