/*
 * Concrete pause-screen binding. mapBindings puts the root at slot 0 and the primary, quit and
 * restart views at slots 1 to 3, and the private constructor hands all four to the base, where the
 * root becomes rootLayout. There are no variables, so the dirty flag is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class PauseChoiceFragmentBindingImpl extends PauseChoiceFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.primaryButton, 1);
    sViewsWithIds.put(R.id.quitButton, 2);
    sViewsWithIds.put(R.id.restartButton, 3);
  }

  private long mDirtyFlags = -1L;

  public PauseChoiceFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PauseChoiceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is cast to LinearLayout, so the root of the layout must be one.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (View) bindings[1], (View) bindings[2], (View) bindings[3]);
    // The root is reached through the inherited rootLayout field, since this class keeps no
    // separate reference to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; this binding puts no data into the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
