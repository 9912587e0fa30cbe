/*
 * Binds a weight picker dialog layout. Eight view ids map to slots 1 to 8 of a nine-slot array,
 * and slot 0 is kept as the private root relative layout. The private constructor casts the other
 * slots into CardPickerBinding's constructor. The layout has no variables, so binding reduces to a
 * pending flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class WeightPickerBindingImpl extends CardPickerBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Compared with the height picker table, this one adds tvDialogTitle at slot 3, which shifts the
   * later ids up by one.
   */
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ivCloseIcon, 1);
    viewIds.put(R.id.cvWeightContainer, 2);
    viewIds.put(R.id.tvDialogTitle, 3);
    viewIds.put(R.id.parametersContainer, 4);
    viewIds.put(R.id.npMainPart, 5);
    viewIds.put(R.id.npDecimalPart, 6);
    viewIds.put(R.id.tvUnit, 7);
    viewIds.put(R.id.btnSave, 8);
  }

  /**
   * Holds the root from slot 0, since the parent receives no argument for it.
   */
  private final RelativeLayout rootLayout;

  private long pendingFlags;

  public WeightPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
  }

  private WeightPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 8 (btnSave) is passed as a Button, and two text views go in: slot 3 (tvDialogTitle)
    // before slot 7 (tvUnit).
    super(bindingComponent, root, 0, (Button) bindings[8], (CardView) bindings[2], (AppCompatImageView) bindings[1], (NumberPicker) bindings[6], (NumberPicker) bindings[5], (LinearLayout) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7]);
    this.pendingFlags = -1L;
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests the first binding pass, which only clears the flag.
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
        // Nothing else is written, since the layout binds no values.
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
