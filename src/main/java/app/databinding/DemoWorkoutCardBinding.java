/*
 * Holds direct references to ten views of a demo workout card and inflates that card through the
 * data binding library. A caller normally uses inflate, which passes the default binding component
 * to inflateWithComponent. That method asks ViewDataBinding to inflate the
 * fragment_demo_workout_card layout and build the concrete binding, whose constructor fills the
 * final fields once. The fields never change afterwards, so callers can keep them for the lifetime
 * of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public abstract class DemoWorkoutCardBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final AppCompatButton secondaryButton;
    public final CardView cardView;
    public final FrameLayout cardContainer;
    public final RelativeLayout headerLayout;
    public final AppCompatImageView iconView;
    public final RelativeLayout footerLayout;
    public final LinearLayout detailsLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * Subclasses pass the views they located in this parameter order, and each argument is stored
     * as-is in the field of the same name. Several parameters share a type, so passing them out of
     * order still compiles but swaps fields such as actionButton and secondaryButton.
     */
    protected DemoWorkoutCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton, AppCompatButton secondaryButton, CardView cardView
        , FrameLayout cardContainer, RelativeLayout headerLayout, AppCompatImageView iconView
        , RelativeLayout footerLayout, LinearLayout detailsLayout, AppCompatTextView titleText
        , AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.cardView = cardView;
        this.cardContainer = cardContainer;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.detailsLayout = detailsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Deprecated
    public static DemoWorkoutCardBinding inflateWithComponent(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the binding built for this layout is a DemoWorkoutCardBinding; a
        // binding of any other class would throw ClassCastException here.
        return (DemoWorkoutCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_demo_workout_card, root, attachToRoot, bindingComponent);
    }

    public static DemoWorkoutCardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
