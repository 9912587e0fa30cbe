/*
 * Maps a card layout rooted in a FrameLayout onto the nine views declared by
 * DemoWorkoutCardBinding plus that root, and holds no bound values. The public constructor runs
 * mapBindings over ten slots, and the private one casts each slot to its view type and forwards
 * them in the base constructor's order. invalidateAll schedules a pass whose executeBindings only
 * resets the dirty flag.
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

public class ExerciseCardBinding extends DemoWorkoutCardBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;
  static {
    // Ids start at slot 1 because slot 0 is left for the root view.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.card, 1);
    viewIds.put(R.id.rlContainer, 2);
    viewIds.put(R.id.headContainer, 3);
    viewIds.put(R.id.titleContainer, 4);
    viewIds.put(R.id.tvTitle, 5);
    viewIds.put(R.id.ivCompleted, 6);
    viewIds.put(R.id.tvDescription, 7);
    viewIds.put(R.id.btnStartWorkout, 8);
    viewIds.put(R.id.btnSkipDemo, 9);
  }

  private long dirtyFlags = -1;
  public ExerciseCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
  }
  private ExerciseCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not the slot order: slot 9, the view with id
    // btnSkipDemo, comes first, and slot 0 comes fourth.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[9]
        , (AppCompatButton) bindings[8]
        , (CardView) bindings[1]
        , (FrameLayout) bindings[0]
        , (RelativeLayout) bindings[3]
        , (AppCompatImageView) bindings[6]
        , (RelativeLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[5]
    );
    // cardContainer is the slot-0 FrameLayout stored by super, so its binding tag can only be
    // cleared after that call returns.
    this.cardContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1;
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
