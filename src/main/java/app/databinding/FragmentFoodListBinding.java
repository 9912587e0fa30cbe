/*
 * Exposes the single RecyclerView of a food list layout, along with static helpers to inflate it.
 * inflate passes the default binding component to inflateWithOwner, which inflates
 * fragment_food_list with no parent and without attaching it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.jalvivo.bettermen.R;

public abstract class FragmentFoodListBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Stores the list view after handing the binding component, root and local field count to
     * ViewDataBinding.
     */
    protected FragmentFoodListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Deprecated
    public static FragmentFoodListBinding inflateWithOwner(LayoutInflater inflater, Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_food_list, null, false, bindingComponent);
    }

    public static FragmentFoodListBinding inflate(LayoutInflater inflater) {
        return inflateWithOwner(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
