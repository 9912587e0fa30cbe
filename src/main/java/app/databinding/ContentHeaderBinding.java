/*
 * Holds the views of a header layout: a root LinearLayout, a frame, a content RelativeLayout,
 * title, subtitle and action texts, and a nested ExerciseItemBindingBase. The protected
 * constructor only stores what a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentHeaderBinding extends ViewDataBinding {
    /**
     * This is a nested binding object, not a view. Its own fields give access to the included
     * section's views.
     */
    public final ExerciseItemBindingBase toolbarSection;
    public final LinearLayout root;
    public final FrameLayout frame;
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final RelativeLayout contentLayout;
    public final TextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * The arguments run in a different order from the fields, with root first and actionText last.
     * A subclass must follow this order.
     */
    protected ContentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        , ExerciseItemBindingBase toolbarSection
        , FrameLayout frame
        , androidx.appcompat.widget.AppCompatTextView titleText
        , RelativeLayout contentLayout
        , TextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView actionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarSection = toolbarSection;
        this.root = root;
        this.frame = frame;
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
