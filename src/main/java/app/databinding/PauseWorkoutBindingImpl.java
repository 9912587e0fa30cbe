/*
 * Binds the pause-workout layout, which includes a second layout. The static setup records that
 * view 1 holds an include bound at slot 2, and maps two more ids to slots 3 and 4. The outer
 * binding passes each invalidate, pending check and execute on to the included binding, so both
 * stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class PauseWorkoutBindingImpl extends PauseWorkoutBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIds;
  static {
    // Five slots: the root at 0, the content container at 1, the include at 2, and the two mapped
    // ids at 3 and 4.
    includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    // layout_button_imaged is included inside view 1 and bound at index 2
    includedLayouts.setIncludes(
        1,
        new String[] {"layout_button_imaged"},
        new int[] {2},
        new int[] {R.layout.layout_button_imaged});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.fragmentContainer, 3);
    viewIds.put(R.id.btnKeepContainer, 4);
  }

  private long pendingFlags;

  public PauseWorkoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
  }

  private PauseWorkoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1 here, unlike the layouts without includes. The slot 2 object is cast to
    // the nested binding type.
    super(bindingComponent, root, 1, (RelativeLayout) bindings[1], (LinearLayout) bindings[4], (FrameTextBaseBinding) bindings[2], (FrameLayout) bindings[3], (RelativeLayout) bindings[0]);
    this.pendingFlags = -1L;
    this.contentContainer.setTag(null);
    // Registers the include as a child of this binding, so rebind requests from the include are
    // routed through here.
    setContainedBinding(this.buttonImagedInclude);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    // The outer binding counts as pending whenever the include is, even if its own flag is zero.
    if (buttonImagedInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        pendingFlags = 2L;
    }
    // Invalidates the include too, so a full rebind refreshes both.
    this.buttonImagedInclude.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        pendingFlags = 0;
    }
    // Runs the include's pass after clearing the outer flag, so views in the included layout
    // update in the same pass.
    ViewDataBinding.executeBindingsOn(buttonImagedInclude);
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
