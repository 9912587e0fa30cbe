/*
 * Binds the rest-timer screen, which includes a nested exercise item layout, and keeps that nested
 * binding in step with its own. The static tables describe a seven-slot array: the root
 * RelativeLayout in slot 0, the FrameLayout hosting the include in slot 1, the included binding in
 * slot 2, and four views found by id in slots 3 to 6. Invalidation and execution pass through to
 * the included binding in toolbarSection. A pending change there also makes this binding report
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class RestTimerBinding extends ContentHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the view in slot 1 contains one include of item_exercise, whose binding is
        // placed in slot 2.
        sIncludes.setIncludes(1, new String[]{"item_exercise"}, new int[]{2}, new int[]{R.layout.item_exercise});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restTitle, 3);
        sViewsWithIds.put(R.id.tvRestTimer, 4);
        sViewsWithIds.put(R.id.btnSkip, 5);
        sViewsWithIds.put(R.id.tvSkip, 6);
    }
    public RestTimerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RestTimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1 where the other bindings pass 0; correspondingly
        // invalidateAll below sets 0x2 rather than 0x1.
        super(bindingComponent, root, 1
              , (LinearLayout) bindings[5], (ExerciseItemBindingBase) bindings[2]
              , (FrameLayout) bindings[1], (AppCompatTextView) bindings[3]
              , (RelativeLayout) bindings[0], (TextView) bindings[4], (AppCompatTextView) bindings[6]
               );
        // Makes this binding the container of the included one, so rebind requests from the
        // included binding go through this binding.
        setContainedBinding(this.toolbarSection);
        // Slots 0 and 1 were found by tag rather than by id, so their mapping tags are cleared
        // here.
        this.frame.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbarSection);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        toolbarSection.invalidateAll();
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
