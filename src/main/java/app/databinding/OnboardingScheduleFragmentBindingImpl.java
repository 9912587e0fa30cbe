/*
 * Concrete binding for the workout-time screen. The public constructor maps the inflated tree,
 * with the root relative layout at slot 0 and the head content and the hours, minutes and
 * day-format pickers at slots 1 to 4. The private constructor passes those four views to the base.
 * The layout has no variables, so its only state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class OnboardingScheduleFragmentBindingImpl extends OnboardingScheduleFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headContent, 1);
        sViewsWithIds.put(R.id.hoursPicker, 2);
        sViewsWithIds.put(R.id.minutesPicker, 3);
        sViewsWithIds.put(R.id.dayFormatsPicker, 4);
    }

    public OnboardingScheduleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 is the root plus the four ids put above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OnboardingScheduleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.NumberPicker) bindings[2]
                , (android.widget.NumberPicker) bindings[3]
                , (android.widget.NumberPicker) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends dirty, so one executeBindings pass runs after the first frame request.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id: the caller gets false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
