/*
 * Binds the one-view food tab layout, whose root is the label itself. The constructor resolves one
 * slot, stores it as label, tags the root and schedules a first pass. The layout has no variables
 * or observed fields, so executeBindings only clears dirtyFlags under the lock on this.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FoodTabBindingImpl extends FoodTabBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * It is null because only the root has to be found. That is why mapBindings is asked for a
     * one-slot array.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    private long dirtyFlags = -1L;

    public FoodTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    private FoodTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        // label is the root view, taken from slot 0.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True until the first executeBindings runs, because the flag starts at -1 and
                // invalidateAll then sets it to 1.
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
