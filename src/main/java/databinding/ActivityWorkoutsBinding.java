/*
 * Extends the toolbar screen binding and re-exposes three of the views its constructor receives
 * under other field names. The constructor first passes every view on to ScreenToolbarBinding
 * unchanged. It then copies backButton into programImage and the two included error-layout
 * bindings into noConnection and unknownError, so each new field is the same object as the
 * argument it came from.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.databinding.NoConnectionBinding;
import app.databinding.ScreenToolbarBinding;
import app.databinding.UnknownErrorLayoutBinding;

import com.jalvivo.bettermen.presentation.custom.FixTouchViewPager;

/**
 * The binding of activity_workouts as WorkoutsActivity reads it: the toolbar screen's views, with
 * the program image (ivBg) and the two included error layouts under the names the screen uses.
 */
public abstract class ActivityWorkoutsBinding extends ScreenToolbarBinding {
    public final AppCompatImageView programImage;
    public final NoConnectionBinding noConnection;
    public final UnknownErrorLayoutBinding unknownError;

    protected ActivityWorkoutsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout, AppCompatImageView backButton, NoConnectionBinding noConnectionLayout
            , RelativeLayout contentLayout, Toolbar toolbar, AppCompatTextView toolbarTitle
            , AppCompatTextView toolbarSubtitle, UnknownErrorLayoutBinding unknownErrorLayout
            , FixTouchViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount, rootLayout, backButton, noConnectionLayout, contentLayout, toolbar
                , toolbarTitle, toolbarSubtitle, unknownErrorLayout, viewPager);
        // programImage and the parent's back-button slot hold the same view, so a change made
        // through one name shows through the other.
        this.programImage = backButton;
        this.noConnection = noConnectionLayout;
        this.unknownError = unknownErrorLayout;
    }
}
