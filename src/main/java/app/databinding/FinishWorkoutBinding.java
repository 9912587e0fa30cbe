/*
 * Binds a results screen rooted in a RelativeLayout: fourteen mapped views plus one included
 * button layout whose binding sits in slot 2. The public constructor maps fifteen slots, and the
 * private one hands them to FinishWorkoutBindingBase in that class's parameter order, registers
 * the included binding as a child and marks everything dirty. invalidateAll, hasPendingBindings
 * and executeBindings each handle this binding's flag first and then layoutButtonImaged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class FinishWorkoutBinding extends FinishWorkoutBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;
  static {
    // Sized 15 to match the slot count passed to mapBindings.
    includes = new ViewDataBinding.IncludedLayouts(15);
    // layout_button_imaged is included into the container at index 1
    includes.setIncludes(1, new String[]{"layout_button_imaged"}, new int[]{2}, new int[]{R.layout.layout_button_imaged});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.cacheLayout, 3);
    viewIds.put(R.id.ivCongrats, 4);
    viewIds.put(R.id.tvCompleted, 5);
    viewIds.put(R.id.tvProgramName, 6);
    viewIds.put(R.id.countsContainer, 7);
    viewIds.put(R.id.tvMinutesCount, 8);
    viewIds.put(R.id.tvCaloricCount, 9);
    viewIds.put(R.id.bottom_container, 10);
    viewIds.put(R.id.seekContainer, 11);
    viewIds.put(R.id.tvSelectedName, 12);
    viewIds.put(R.id.seekBar, 13);
    // For example, R.id.btnShare maps to slot 14, which the constructor casts to AppCompatButton
    // and passes as shareButton.
    viewIds.put(R.id.btnShare, 14);
  }

  private long dirtyFlags = -1;
  public FinishWorkoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIds));
  }
  private FinishWorkoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count; slot 2 is cast to FrameTextBaseBinding because it holds the
    // included layout's binding, not a view.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[10]
        , (FrameTextBaseBinding) bindings[2]
        , (LinearLayout) bindings[1]
        , (AppCompatButton) bindings[14]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[7]
        , (AppCompatImageView) bindings[4]
        , (RelativeLayout) bindings[0]
        , (SeekBar) bindings[13]
        , (LinearLayout) bindings[11]
        , (AppCompatTextView) bindings[9]
        , (TextView) bindings[5]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[12]
    );
    // Makes this binding the container of layoutButtonImaged, so a rebind requested by the child
    // is forwarded here.
    this.setContainedBinding(this.layoutButtonImaged);
    this.completedContainer.setTag(null);
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(layoutButtonImaged);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked only after the lock is released; a dirty child alone makes the whole binding report
    // pending work.
    if (layoutButtonImaged.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is bit 1, just above the single local field slot counted in the super call.
      dirtyFlags = 0x2L;
    }
    // The child is invalidated too, so the scheduled pass also refreshes the included layout.
    layoutButtonImaged.invalidateAll();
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
