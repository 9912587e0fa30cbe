/*
 * Binds the exercise summary layout, which has no variables, includes or observed fields. It maps
 * the layout's views into an array once and hands them to the base class. Its only state is a
 * dirty flag that shows whether a rebind is pending: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class ExerciseSummaryBindingImpl extends ExerciseSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding reads as pending from creation; the constructor's
     * call to invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps each layout id to its slot in the bindings array, with slot 0 left for the root;
        // seven ids plus the root give the array size of 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headersValuesLayout, 1);
        sViewsWithIds.put(R.id.totalExercisesTv, 2);
        sViewsWithIds.put(R.id.totalMinutesTv, 3);
        sViewsWithIds.put(R.id.headerLabelsLayout, 4);
        sViewsWithIds.put(R.id.exercisesTv, 5);
        sViewsWithIds.put(R.id.minutesTv, 6);
        sViewsWithIds.put(R.id.headerDivider, 7);
    }

    public ExerciseSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ExerciseSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots are declared. Each view is cast from its slot number, not its
        // position in the list, so exercisesTv comes from slot 5 and headerValuesLayout from slot
        // 1.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (View) bindings[7]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Clears the root view's tag once it has been mapped, then setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
