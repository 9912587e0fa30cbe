/*
 * Binds the height picker layout by mapping seven view ids into an eight-slot array and casting
 * each slot to a HeightPickerBinding field. Slot 0 is kept privately as the root relative layout.
 * There are no variables or observed fields, so the binding only tracks one pending flag across
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class HeightPickerBindingImpl extends HeightPickerBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ivCloseIcon, 1);
    viewIds.put(R.id.cvHeightContainer, 2);
    viewIds.put(R.id.parametersContainer, 3);
    viewIds.put(R.id.npMainPart, 4);
    viewIds.put(R.id.npDecimalPart, 5);
    viewIds.put(R.id.tvUnit, 6);
    viewIds.put(R.id.btnSave, 7);
  }

  /**
   * Holds the root view from slot 0, which the parent class has no field for.
   */
  private final RelativeLayout rootLayout;

  private long pendingFlags;

  public HeightPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
  }

  private HeightPickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the viewIds slots. btnSave is slot 7 and goes in as saveButton, npDecimalPart
    // slot 5 as decimalPicker, and npMainPart slot 4 as mainPicker.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[7], (CardView) bindings[2], (AppCompatImageView) bindings[1], (NumberPicker) bindings[5], (NumberPicker) bindings[4], (LinearLayout) bindings[3], (AppCompatTextView) bindings[6]);
    this.pendingFlags = -1L;
    // Assigned after super because Java allows no instance field writes before the super call.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass; hasPendingBindings then returns false until the
        // next invalidateAll.
        pendingFlags = 0;
    }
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
