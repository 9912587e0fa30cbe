/*
 * Binds a one-view title layout to WeekTitleBinding, with the root text view as titleText. The
 * constructor resolves a single slot, tags the root and schedules a first pass. The layout has no
 * variables or observed fields, so executeBindings only resets dirtyFlags, while synchronized on
 * this.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TitleOnlyBindingImpl extends WeekTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    private long dirtyFlags = -1L;

    public TitleOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is needed, because the only view, the root, takes slot 0 of a one-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    private TitleOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        // titleText is the root view, and it is the one whose tag is cleared.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True from construction until the first pass, since the flag starts at -1 and
                // invalidateAll sets it to 1.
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
