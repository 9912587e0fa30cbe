/*
 * Abstract base for the workout-time screen, holding its head content and three number pickers.
 * The static inflate methods create the generated subclass through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

/**
 * Base for the workout-time step: the hour, minute and day-format pickers under the head content.
 */
public abstract class OnboardingScheduleFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout headContent;
    /**
     * The pickers are only exposed here; this binding sets no range or value on them.
     */
    public final android.widget.NumberPicker hoursPicker;
    public final android.widget.NumberPicker minutesPicker;
    public final android.widget.NumberPicker dayFormatsPicker;

    protected OnboardingScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout headContent
            , android.widget.NumberPicker hoursPicker
            , android.widget.NumberPicker minutesPicker
            , android.widget.NumberPicker dayFormatsPicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headContent = headContent;
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
        this.dayFormatsPicker = dayFormatsPicker;
    }

    public static OnboardingScheduleFragmentBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default component, which is null when none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OnboardingScheduleFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates fragment_onboarding_schedule with no parent and without attaching it, so the
        // caller must add the root view to a container itself.
        return ViewDataBinding.<OnboardingScheduleFragmentBinding>inflateInternal(inflater, R.layout.fragment_onboarding_schedule, null, false, component);
    }
}
