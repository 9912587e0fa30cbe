package app.databinding;

import android.view.View;

/**
 * Base for the countdown screen: the switcher that shows each second before a workout starts.
 */
public abstract class TimeSwitcherBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextSwitcher timeSwitcher;

    protected TimeSwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextSwitcher timeSwitcher
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeSwitcher = timeSwitcher;
    }
}
