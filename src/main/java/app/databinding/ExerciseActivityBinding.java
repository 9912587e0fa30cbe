package app.databinding;

import android.view.View;

/**
 * Base for the demo workout screen: the container its exercise fragments go in.
 */
public abstract class ExerciseActivityBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.FrameLayout container;

    protected ExerciseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
