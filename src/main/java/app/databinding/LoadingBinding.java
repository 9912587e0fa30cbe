/*
 * Binds a loading layout whose LinearLayout root holds a GoogleProgressBar, storing both in
 * LoadingBindingBase. There are no variables, and executeBindings only resets the dirty flag that
 * invalidateAll sets. mapBindings fills two slots: the root in slot 0 and the progress bar in slot
 * 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

public class LoadingBinding extends LoadingBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.loadingPb, 1);
  }

  private long dirtyFlags = -1;
  public LoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
  }
  private LoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the progress bar first and the root second, the reverse of their
    // slot order.
    super(bindingComponent, root, 0
        , (GoogleProgressBar) bindings[1]
        , (LinearLayout) bindings[0]
    );
    // container is the root stored by super; its binding tag is cleared once mapping is done.
    this.container.setTag(null);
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
