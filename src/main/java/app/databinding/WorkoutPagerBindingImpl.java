/*
 * Binds the workouts screen layout: a RelativeLayout root with a toolbar, title, background image,
 * pager container, pager and indicator, plus two included layouts for a missing connection and an
 * unknown error. mapBindings fills a nine-slot array from INCLUDES and VIEWS_WITH_IDS, and the
 * private constructor casts each slot to its field type. The dirty-flag methods forward
 * invalidation, pending checks and execution to both included bindings, because nothing is bound
 * from variables here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.custom.FixTouchViewPager;

public class WorkoutPagerBindingImpl extends databinding.ActivityWorkoutsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        // Both includes are children of slot 0; the parallel arrays put the no-connection binding
        // in slot 1 and the unknown-error binding in slot 2, so names, indices and layout ids must
        // stay in the same order.
        INCLUDES.setIncludes(0, new String[]{"layout_no_connection", "layout_unknown_error"}, new int[]{1, 2}, new int[]{R.layout.layout_no_connection, R.layout.layout_unknown_error});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ivBg, 3);
        VIEWS_WITH_IDS.put(R.id.toolbar, 4);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 5);
        VIEWS_WITH_IDS.put(R.id.pagerContainer, 6);
        VIEWS_WITH_IDS.put(R.id.viewPager, 7);
        VIEWS_WITH_IDS.put(R.id.tvIndicator, 8);
    }

    public WorkoutPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the indices 0 to 8 used by INCLUDES and VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private WorkoutPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (RelativeLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (NoConnectionBinding) bindings[1]
                , (RelativeLayout) bindings[6]
                , (Toolbar) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (UnknownErrorLayoutBinding) bindings[2]
                , (FixTouchViewPager) bindings[7]
        );
        // Clears the root view's tag before setRootTag below marks the root with this binding.
        this.rootLayout.setTag(null);
        // Both includes are registered as contained bindings, so their own rebind requests go
        // through this binding.
        setContainedBinding(noConnectionLayout);
        setContainedBinding(unknownErrorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit this class sets; any nonzero value keeps hasPendingBindings true
            // until executeBindings runs.
            dirtyFlags = 0x4L;
        }
        noConnectionLayout.invalidateAll();
        unknownErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are zero.
        if (noConnectionLayout.hasPendingBindings()) {
            return true;
        }
        if (unknownErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the includes in a fixed order: no-connection first, then unknown-error.
        ViewDataBinding.executeBindingsOn(this.noConnectionLayout);
        ViewDataBinding.executeBindingsOn(this.unknownErrorLayout);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that this layout recognises no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
