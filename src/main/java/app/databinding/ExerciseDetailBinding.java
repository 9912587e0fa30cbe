/*
 * Binds a card layout whose slot-1 LinearLayout hosts two copies of an included layout, each with
 * its own IconTextBaseBinding, and forwards all thirteen slots to WorkoutCardBinding. This binding
 * has no expressions of its own; its work is to drive the two child bindings, so invalidating,
 * checking or executing it reaches firstItem and secondItem too. The constructor registers the
 * children with setContainedBinding before invalidateAll schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class ExerciseDetailBinding extends WorkoutCardBinding {
  private static final ViewDataBinding.IncludedLayouts includes;
  static {
    // Sized 13 to match the slot count given to mapBindings below.
    includes = new ViewDataBinding.IncludedLayouts(13);
    // layout_icon_text is included twice into the container at index 1
    includes.setIncludes(1, new String[]{"layout_icon_text", "layout_icon_text"}, new int[]{2, 3}, new int[]{R.layout.layout_icon_text, R.layout.layout_icon_text});
  }
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.card, 4);
    viewIds.put(R.id.rlContainer, 5);
    viewIds.put(R.id.headContainer, 6);
    viewIds.put(R.id.titleContainer, 7);
    viewIds.put(R.id.tvTitle, 8);
    viewIds.put(R.id.ivCompleted, 9);
    viewIds.put(R.id.tvDescription, 10);
    viewIds.put(R.id.btnStartWorkout, 11);
    viewIds.put(R.id.btnShowExercises, 12);
  }

  private long dirtyFlags = -1L;
  public ExerciseDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
  }
  private ExerciseDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count handed to ViewDataBinding; slots 2 and 3 hold the included
    // layouts' bindings rather than views, so they are cast to IconTextBaseBinding.
    super(bindingComponent, root, 2
        , (AppCompatButton) bindings[12]
        , (AppCompatButton) bindings[11]
        , (CardView) bindings[4]
        , (FrameLayout) bindings[0]
        , (RelativeLayout) bindings[6]
        , (AppCompatImageView) bindings[9]
        , (IconTextBaseBinding) bindings[3]
        , (IconTextBaseBinding) bindings[2]
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[5]
        , (LinearLayout) bindings[7]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[8]
    );
    this.cardContainer.setTag(null);
    // Registers each child binding as contained by this one, so a rebind requested by a child is
    // forwarded to this binding.
    this.setContainedBinding(secondItem);
    this.setContainedBinding(firstItem);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
    // Own flags are cleared first, then each child runs its pending bindings, so one pass
    // refreshes both included layouts.
    ViewDataBinding.executeBindingsOn(firstItem);
    ViewDataBinding.executeBindingsOn(secondItem);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only dirtyFlags is read under the lock; the children are asked afterwards, and either one
      // being dirty makes the answer true.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (firstItem.hasPendingBindings()) {
      return true;
    }
    if (secondItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is bit 2, one above the two local field slots counted in the super call.
      dirtyFlags = 0x4L;
    }
    // Children are invalidated first, so each has pending work when executeBindings reaches it in
    // the pass that requestRebind schedules.
    firstItem.invalidateAll();
    secondItem.invalidateAll();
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
