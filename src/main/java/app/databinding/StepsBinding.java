/*
 * Binds a step-flow screen rooted in a FrameLayout: a Toolbar, a StepsProgressView, a nested
 * FrameLayout, a text view and a button, all held by StepsBindingBase. mapBindings supplies six
 * slots, with the root in slot 0. The private constructor casts and forwards them, clears the
 * root's binding tag and marks the binding dirty, and executeBindings only resets that flag since
 * nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.custom.StepsProgressView;

public class StepsBinding extends StepsBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.progress, 2);
    viewIds.put(R.id.btnLater, 3);
    viewIds.put(R.id.fragmentContainer, 4);
    viewIds.put(R.id.btnStart, 5);
  }

  private long dirtyFlags = -1;
  public StepsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
  }
  private StepsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base order differs from slot order: slot 3 (R.id.btnLater) is an AppCompatTextView passed
    // first, and slot 5 (R.id.btnStart) is a Button passed second.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (Button) bindings[5]
        , (FrameLayout) bindings[4]
        , (StepsProgressView) bindings[2]
        , (FrameLayout) bindings[0]
        , (Toolbar) bindings[1]
    );
    this.rootContainer.setTag(null);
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
        // Returns false for every field; with a local field count of 0, no observable is
        // registered to report changes.
        return false;
    }
}
