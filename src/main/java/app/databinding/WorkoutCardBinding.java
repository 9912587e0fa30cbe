/*
 * Holds references to a workout card's views and to two nested bindings, and inflates that card
 * through the data binding library. inflate passes the default binding component to
 * inflateWithComponent. That method has ViewDataBinding inflate fragment_workout_card into the
 * given parent and returns the binding cast to this type. firstItem and secondItem are
 * IconTextBaseBinding instances rather than views, so their icon and text views are reached
 * through them.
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

public abstract class WorkoutCardBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final AppCompatButton secondaryButton;
    public final CardView cardView;
    public final FrameLayout cardContainer;
    public final RelativeLayout headerLayout;
    public final AppCompatImageView iconView;
    public final IconTextBaseBinding firstItem;
    public final IconTextBaseBinding secondItem;
    public final LinearLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final LinearLayout bodyLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * Each argument is stored once in the field of the same name. Several parameters share a type,
     * so subclasses must keep this exact order, because a swap would still compile.
     */
    protected WorkoutCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton, AppCompatButton secondaryButton, CardView cardView
        , FrameLayout cardContainer, RelativeLayout headerLayout, AppCompatImageView iconView
        , IconTextBaseBinding firstItem, IconTextBaseBinding secondItem, LinearLayout contentLayout
        , RelativeLayout footerLayout, LinearLayout bodyLayout, AppCompatTextView titleText
        , AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.cardView = cardView;
        this.cardContainer = cardContainer;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Deprecated
    public static WorkoutCardBinding inflateWithComponent(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When root is non-null and attachToRoot is true, the card is added to root; when
        // attachToRoot is false, a non-null root only supplies layout params, and a null root
        // supplies none.
        return (WorkoutCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_workout_card, root, attachToRoot, bindingComponent);
    }

    public static WorkoutCardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
