/*
 * Declares the views of a food screen: a week view, a tab layout, a view pager, and two included
 * bindings for unknown error and loading states. It also offers static inflation helpers. inflate
 * passes the default binding component to inflateWithOwner, which inflates the fragment_food
 * layout with no parent and without attaching it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.jalvivo.bettermen.R;

public abstract class FragmentFoodBinding extends androidx.databinding.ViewDataBinding {

    public final com.jalvivo.bettermen.presentation.custom.FixTouchViewPager viewPager;
    public final UnknownErrorLayoutBinding layoutUnknownError;
    public final LoadingBindingBase layoutLoading;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.jalvivo.bettermen.presentation.view.food.week.WeekView weekView;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding, then stores each
     * argument in the final field of the same name.
     */
    protected FragmentFoodBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.jalvivo.bettermen.presentation.custom.FixTouchViewPager viewPager
            , UnknownErrorLayoutBinding layoutUnknownError
            , LoadingBindingBase layoutLoading
            , com.google.android.material.tabs.TabLayout tabLayout
            , com.jalvivo.bettermen.presentation.view.food.week.WeekView weekView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.layoutUnknownError = layoutUnknownError;
        this.layoutLoading = layoutLoading;
        this.tabLayout = tabLayout;
        this.weekView = weekView;
    }

    @Deprecated
    public static FragmentFoodBinding inflateWithOwner(LayoutInflater inflater, Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_food, null, false, bindingComponent);
    }

    /**
     * Works like inflateWithOwner with the default component; the returned root has no parent, so
     * the caller has to add it to one.
     */
    public static FragmentFoodBinding inflate(LayoutInflater inflater) {
        return inflateWithOwner(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
