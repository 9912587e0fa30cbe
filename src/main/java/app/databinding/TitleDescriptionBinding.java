/*
 * Binds a title and description pair by locating the two text views and passing them to
 * TwoTextBinding, while keeping the root LinearLayout privately. With no variables or observed
 * fields, the other methods only track whether a rebind is pending. They do this through
 * mDirtyFlags, which invalidateAll sets to 1 and executeBindings clears to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class TitleDescriptionBinding extends TwoTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDesc, 2);
    }
    public TitleDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvDesc, in slot 2, is passed before tvTitle in slot 1; passing them in the other order
        // would still compile but swap the two parent fields.
        super(bindingComponent, root, 0
              , (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]
               );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag of the root, which is kept here because the parent constructor
        // takes only the two text views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
