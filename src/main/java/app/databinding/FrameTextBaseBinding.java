/*
 * Abstract binding that exposes a FrameLayout and one text view as public final fields, set once
 * by a subclass constructor after the ViewDataBinding constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBaseBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public final AppCompatTextView textView;

    protected FrameTextBaseBinding(Object bindingComponent, View view, int localFieldCount
        , FrameLayout frameContainer
        , AppCompatTextView textView
        ) {
        super(bindingComponent, view, localFieldCount);
        this.frameContainer = frameContainer;
        this.textView = textView;
    }
}
