/*
 * Binds the food list layout: the root sits in slot 0, one included unknown error layout in slot 1
 * and the list in slot 2. The base exposes only the list, so the include and the root are held
 * privately here. The included binding follows this one through invalidateAll, executeBindings and
 * hasPendingBindings. There are no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class FragmentFoodListBindingImpl extends FragmentFoodListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under the root (slot 0) and takes slot 1; with the list in slot 2, the
        // array needs 3 entries.
        sIncludes.setIncludes(0, new String[]{"layout_unknown_error"}, new int[]{1}, new int[]{R.layout.layout_unknown_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
    }

    private final UnknownErrorLayoutBinding layoutUnknownError;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentFoodListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentFoodListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots are declared. The included binding is followed through
        // setContainedBinding and the explicit calls in the methods below.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.layoutUnknownError = (UnknownErrorLayoutBinding) bindings[1];
        this.setContainedBinding(layoutUnknownError);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With zero local field slots, bit 1 is the first free bit and the only one set here.
            mDirtyFlags = 1;
        }
        layoutUnknownError.invalidateAll();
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
