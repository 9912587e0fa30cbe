/*
 * Binds the food screen layout, which has no variables. It maps six slots, links the unknown error
 * and loading includes as children, and keeps a local dirty flag. invalidateAll marks this binding
 * and both children dirty and requests a rebind. executeBindings clears the flag and runs the
 * children's pending work. hasPendingBindings checks the flag first and then each child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class FragmentFoodBindingImpl extends FragmentFoodBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes sit under the root in slot 0 and fill slots 1 and 2. The three views found
        // by id take slots 3 to 5, which gives an array size of 6.
        sIncludes.setIncludes(0, new String[]{"layout_unknown_error", "layout_loading"}, new int[]{1, 2}, new int[]{R.layout.layout_unknown_error, R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weekView, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.foodPager, 5);
    }

    /**
     * The root is kept here because the base class has no field for it.
     */
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are declared. The pager is read from slot 5, which the id table
        // fills from the foodPager id.
        super(bindingComponent, root, 2
                , (com.jalvivo.bettermen.presentation.custom.FixTouchViewPager) bindings[5]
                , (UnknownErrorLayoutBinding) bindings[1]
                , (LoadingBindingBase) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (com.jalvivo.bettermen.presentation.view.food.week.WeekView) bindings[3]
        );
        this.setContainedBinding(layoutUnknownError);
        this.setContainedBinding(layoutLoading);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutUnknownError);
        ViewDataBinding.executeBindingsOn(layoutLoading);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutUnknownError.hasPendingBindings()) {
            return true;
        }
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, the bit just above the two local field slots declared in the
            // constructor.
            mDirtyFlags = 4;
        }
        layoutUnknownError.invalidateAll();
        layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
