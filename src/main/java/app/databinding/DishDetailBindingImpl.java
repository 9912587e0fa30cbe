/*
 * Builds a DishDetailBinding from an inflated view tree. A static table maps twelve view ids to
 * slots, the public constructor has the data-binding base fill a 13-slot array, and the private
 * constructor casts each slot to its field. The layout has no variables, so binding state is a
 * single pending flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivo.bettermen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class DishDetailBindingImpl extends DishDetailBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is not in the table; it is read
   * below as the root coordinator layout.
   */
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.appbarLayout, 1);
    viewIds.put(R.id.collapsingToolbar, 2);
    viewIds.put(R.id.dishPhoto, 3);
    viewIds.put(R.id.toolbar, 4);
    viewIds.put(R.id.backButtonIv, 5);
    viewIds.put(R.id.scrollableContainer, 6);
    viewIds.put(R.id.titleRootLayout, 7);
    viewIds.put(R.id.dishTitleTv, 8);
    viewIds.put(R.id.titleDivider, 9);
    viewIds.put(R.id.ingredientsList, 10);
    viewIds.put(R.id.ingredientsDivider, 11);
    viewIds.put(R.id.recipeSteps, 12);
  }

  private long pendingFlags;

  public DishDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 13 is the slot count: the twelve mapped ids plus slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
  }

  private DishDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must agree with the slot set in viewIds. For example, R.id.dishTitleTv is put at
    // 8, so bindings[8] becomes dishTitle. A wrong index would throw ClassCastException or bind
    // the wrong view.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (AppCompatImageView) bindings[5], (CollapsingToolbarLayout) bindings[2], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[8], (View) bindings[11], (RecyclerView) bindings[10], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[12], (NestedScrollView) bindings[6], (View) bindings[9], (LinearLayout) bindings[7], (Toolbar) bindings[4]);
    // Starts nonzero so the binding counts as pending before invalidateAll runs.
    this.pendingFlags = -1L;
    // Clears the root's tag once the views are mapped.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so the first executeBindings is scheduled
    // without any caller asking.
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
        // Only resets the flag; with no variables there are no view values to write.
        pendingFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables in this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
