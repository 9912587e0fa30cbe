/*
 * Holds references to the main screen's views: a toolbar with a logo and three image buttons, a
 * content container, a bottom navigation bar with a divider, and the coordinator and relative
 * layouts that wrap them. The protected constructor stores each argument in the final field of the
 * same name, so a subclass must supply the views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainScreenBaseBinding extends ViewDataBinding {
    public final AppCompatImageView appLogo;
    public final BottomNavigationView bottomNavigation;
    public final AppCompatImageView getGiftButton;
    public final AppCompatImageView showInfoButton;
    public final FrameLayout contentContainer;
    public final CoordinatorLayout coordinator;
    /**
     * Not the same as the _root parameter: _root goes to ViewDataBinding, while this field stores
     * the separately passed RelativeLayout.
     */
    public final RelativeLayout root;
    public final View navigationDivider;
    public final AppCompatImageView settingsButton;
    public final Toolbar toolbar;

    protected MainScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView appLogo, BottomNavigationView bottomNavigation
        , AppCompatImageView getGiftButton, AppCompatImageView showInfoButton
        , FrameLayout contentContainer, CoordinatorLayout coordinator, RelativeLayout root
        , View navigationDivider, AppCompatImageView settingsButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appLogo = appLogo;
        this.bottomNavigation = bottomNavigation;
        this.getGiftButton = getGiftButton;
        this.showInfoButton = showInfoButton;
        this.contentContainer = contentContainer;
        this.coordinator = coordinator;
        this.root = root;
        this.navigationDivider = navigationDivider;
        this.settingsButton = settingsButton;
        this.toolbar = toolbar;
    }

}
