/*
 * Holds the views of the active-workout layout, found once by mapBindings. Slot 0 is the root
 * FrameLayout, slots 1 and 2 are the included no-connection and unknown-error bindings, and slot 3
 * is the container. The layout binds no variables, so executeBindings only clears the dirty flag
 * and has both includes run theirs. Pending and invalidate checks cover the includes too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

/**
 * Binds the active-workout screen: the fragment container and the no-connection and unknown-error overlays.
 */
public class ActivityActiveWorkoutBinding extends ViewDataBinding {

    public final android.widget.FrameLayout container;
    public final NoConnectionBinding noInternet;
    public final UnknownErrorLayoutBinding unknownError;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes attach to the root, index 0, at slots 1 and 2, in the same order as their
        // layout names and resource ids.
        sIncludes.setIncludes(0, new String[]{"layout_no_connection", "layout_unknown_error"}, new int[]{1, 2}, new int[]{R.layout.layout_no_connection, R.layout.layout_unknown_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
    }

    public ActivityActiveWorkoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityActiveWorkoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields the base class tracks.
        super(bindingComponent, root, 2);
        this.container = (android.widget.FrameLayout) bindings[3];
        this.noInternet = (NoConnectionBinding) bindings[1];
        this.unknownError = (UnknownErrorLayoutBinding) bindings[2];
        // Links each include to this binding as its container.
        setContainedBinding(this.noInternet);
        setContainedBinding(this.unknownError);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(noInternet);
        executeBindingsOn(unknownError);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noInternet.hasPendingBindings()) {
            return true;
        }
        if (unknownError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until executeBindings resets it.
            // Because mDirtyFlags starts at -1, a new binding is pending even before this call.
            mDirtyFlags = 0x4L;
        }
        noInternet.invalidateAll();
        unknownError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
