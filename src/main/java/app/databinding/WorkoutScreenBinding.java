/*
 * Binds a workout screen made of a root RelativeLayout and a CoordinatorLayout that contains an
 * included layout_unknown_error, plus an app bar, toolbar, toolbar container, back icon, title,
 * start view and RecyclerView. The slots go to the ListScreenBinding base, the two layouts stay in
 * private fields, and titleBar is registered as a child binding. The screen has no variables, so a
 * pass clears its flags and then runs titleBar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivo.bettermen.R;
import com.google.android.material.appbar.AppBarLayout;

public class WorkoutScreenBinding extends ListScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) places layout_unknown_error inside slot 1, the CoordinatorLayout,
        // and assigns it slot 2; slots 0 and 1 come from tags, and the ids fill slots 3 to 9.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(1, new String[]{"layout_unknown_error"}, new int[]{2}, new int[]{R.layout.layout_unknown_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbarContainer, 5);
        sViewsWithIds.put(R.id.backButtonIv, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.btnStartWorkout, 8);
        sViewsWithIds.put(R.id.recycler, 9);
    }

    /**
     * All bits set until the first executeBindings; invalidateAll later sets 0x2.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout coordinatorLayout;
    private final RelativeLayout rootLayout;

    public WorkoutScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, sViewsWithIds));
    }
    private WorkoutScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field slot is reserved, so invalidateAll's flag is 0x2, the next bit; slot 2
        // is cast to UnknownErrorLayoutBinding and passed last.
        super(bindingComponent, view, 1
            , (AppBarLayout) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (RecyclerView) bindings[9]
            , (Toolbar) bindings[4]
            , (RelativeLayout) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (UnknownErrorLayoutBinding) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The CoordinatorLayout is also found by its tag, so its tag is cleared like the root's.
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        // titleBar becomes a child of this binding, so its rebind requests are routed through this
        // screen.
        setContainedBinding(titleBar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen stays pending while titleBar has work, even when this binding's flags are
        // zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // titleBar is invalidated as well, so the scheduled pass refreshes it too.
        titleBar.invalidateAll();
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
