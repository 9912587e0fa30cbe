/*
 * Binds a list-item layout rooted in a LinearLayout to one image view and three text views held by
 * ExerciseItemBindingBase, and evaluates nothing itself. mapBindings fills five slots: slot 0
 * becomes rootLayout and slots 1 to 4 go to the base constructor. After that the dirty flag only
 * moves between 0x1 and 0 as invalidateAll and executeBindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class ExerciseItemBinding extends ExerciseItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ivPhoto, 1);
    viewIds.put(R.id.tvNextEx, 2);
    viewIds.put(R.id.tvTitle, 3);
    viewIds.put(R.id.tvReps, 4);
  }
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;
  public ExerciseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }
  private ExerciseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not passed in order: slot 4 (R.id.tvReps) is the third argument and slot 3
    // (R.id.tvTitle) the fourth, matching the base parameter order.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 0x1 and asks for a rebind, so hasPendingBindings is true until the
    // first pass runs.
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
