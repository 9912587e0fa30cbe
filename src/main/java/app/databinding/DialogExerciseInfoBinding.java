/*
 * Holds the views of the exercise info dialog, found once by mapBindings from the ids in
 * sViewsWithIds. Slots 1 to 3 are the close button, title and description, and slot 0 is the root
 * LinearLayout. The dialog binds no variables or observable fields, so a rebind only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

/**
 * Binds the exercise info dialog: its close button, the exercise title and description.
 */
public class DialogExerciseInfoBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public final com.jalvivo.bettermen.presentation.view.shared.HtmlTextView tvDescription;

    /**
     * There are no included layouts, so mapBindings looks only at the ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
    }

    public DialogExerciseInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of binding slots: the root plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogExerciseInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, so the dirty flag carries only the invalidate bit.
        super(bindingComponent, root, 0);
        this.ivClose = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvDescription = (com.jalvivo.bettermen.presentation.view.shared.HtmlTextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            // A non-zero value keeps hasPendingBindings true until executeBindings resets it.
            // Since mDirtyFlags starts at -1, a new binding is pending as well.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the dialog has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
