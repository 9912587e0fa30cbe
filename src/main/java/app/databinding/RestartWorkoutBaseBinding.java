/*
 * Holds references to the restart-workout screen's views: title and question texts, a toolbar, a
 * container for answers and two buttons. inflate passes the default component to
 * inflateWithComponent. That method inflates the fragment_restart_workout layout with no parent
 * and returns the binding cast to this type, so the caller must attach the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public abstract class RestartWorkoutBaseBinding extends ViewDataBinding {
    public final AppCompatButton goBackButton;
    public final AppCompatButton sureButton;
    public final RelativeLayout root;
    public final LinearLayout answersContainer;
    public final Toolbar toolbar;
    public final AppCompatTextView questionText;
    public final AppCompatTextView titleText;

    protected RestartWorkoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton goBackButton, AppCompatButton sureButton, RelativeLayout root
        , LinearLayout answersContainer, Toolbar toolbar, AppCompatTextView questionText
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goBackButton = goBackButton;
        this.sureButton = sureButton;
        this.root = root;
        this.answersContainer = answersContainer;
        this.toolbar = toolbar;
        this.questionText = questionText;
        this.titleText = titleText;
    }

    @Deprecated
    public static RestartWorkoutBaseBinding inflateWithComponent(LayoutInflater inflater,
        Object bindingComponent) {
        // With a null parent and attachToRoot false, the root is not added anywhere and
        // LayoutInflater creates no layout params for it; those come from whatever container the
        // caller later adds it to.
        return (RestartWorkoutBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_restart_workout, null, false, bindingComponent);
    }

    public static RestartWorkoutBaseBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
