/*
 * Binds a two-view layout, a FrameLayout root and a text view with id tv, into
 * FrameTextBaseBinding; with no variables, each rebind just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class FrameTextBinding extends FrameTextBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * tv maps to slot 1; slot 0, the FrameLayout root, is found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv, 1);
    }

    /**
     * Every bit is set at start, so a rebind stays pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FrameTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, sViewsWithIds));
    }
    private FrameTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (FrameLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the root's lookup tag before setRootTag stores this binding on it; invalidateAll
        // then schedules the first pass.
        this.frameContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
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
