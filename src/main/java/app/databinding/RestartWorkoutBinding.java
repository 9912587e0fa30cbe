/*
 * Binds the restart-workout screen by locating its views and passing them to
 * RestartWorkoutBaseBinding; with no variables, the rest of the class only tracks a pending-rebind
 * flag. The public constructor fills a seven-slot array through mapBindings, with the root
 * RelativeLayout in slot 0 and the six ids from the static table in slots 1 to 6. The private
 * constructor casts the slots in the parent's order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class RestartWorkoutBinding extends RestartWorkoutBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.surveyAnswersContainer, 3);
        sViewsWithIds.put(R.id.tvQuestion, 4);
        sViewsWithIds.put(R.id.btnSure, 5);
        sViewsWithIds.put(R.id.btnGoBack, 6);
    }
    public RestartWorkoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RestartWorkoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: btnGoBack maps to slot 6 and goes first as goBackButton, btnSure in slot 5
        // becomes sureButton, and slot 0 becomes the root field.
        super(bindingComponent, root, 0
              , (AppCompatButton) bindings[6], (AppCompatButton) bindings[5], (RelativeLayout) bindings[0]
              , (LinearLayout) bindings[3], (Toolbar) bindings[1], (AppCompatTextView) bindings[4]
              , (AppCompatTextView) bindings[2]
);
        // this.root is the field set from slot 0; the root passed on the next line is the
        // constructor parameter, which is the same top view.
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
