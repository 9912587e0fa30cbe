/*
 * Binds a step row by locating its root, number and description views and passing them to
 * StepItemBaseBinding; having no variables, it only tracks whether a rebind is pending. The public
 * constructor fills a three-slot array, and the private one casts the slots and requests the first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class StepItemBinding extends StepItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stepNumber, 1);
        sViewsWithIds.put(R.id.stepDescription, 2);
    }
    public StepItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StepItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects description before number, so slot 2 (stepDescription) is passed
        // ahead of slot 1 (stepNumber).
        super(bindingComponent, root, 0
              , (LinearLayout) bindings[0], (AppCompatTextView) bindings[2]
              , (AppCompatTextView) bindings[1]
);
        // this.root is slot 0, the same top view passed to setRootTag on the next line.
        this.root.setTag(null);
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
            // Bit 0x1 is the only dirty bit this binding uses, so any nonzero value means a full
            // rebind is pending.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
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
