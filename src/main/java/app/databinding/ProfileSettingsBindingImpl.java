/*
 * Binds the profile settings panel by mapping seventeen view ids to slots 1 to 17 and reading slot
 * 0 as the root linear layout. The private constructor reorders the slots into the parent
 * constructor's parameter order. The layout declares no variables, so the binding life cycle is a
 * single flag: set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class ProfileSettingsBindingImpl extends ProfileSettingsBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots run row by row: height at 1 to 4, current weight at 5 to 8, target weight at 9 to 12,
   * menu type at 13 to 16, and the divider at 17.
   */
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.rlHeightContainer, 1);
    viewIds.put(R.id.tvHeightFieldDescription, 2);
    viewIds.put(R.id.ivPlusHeight, 3);
    viewIds.put(R.id.tvHeightValue, 4);
    viewIds.put(R.id.rlStartingWeightContainer, 5);
    viewIds.put(R.id.tvCurrentWeightFieldDescription, 6);
    viewIds.put(R.id.ivPlusCurrentWeight, 7);
    viewIds.put(R.id.tvCurrentWeightValue, 8);
    viewIds.put(R.id.rlTargetWeightContainer, 9);
    viewIds.put(R.id.tvTargetWeightFieldDescription, 10);
    viewIds.put(R.id.ivPlusTargetWeight, 11);
    viewIds.put(R.id.tvTargetWeightValue, 12);
    viewIds.put(R.id.rlMenuTypeContainer, 13);
    viewIds.put(R.id.tvMenuTypeDescription, 14);
    viewIds.put(R.id.tvMenuTypeValue, 15);
    viewIds.put(R.id.ivMenuType, 16);
    viewIds.put(R.id.view, 17);
  }

  private long pendingFlags;

  public ProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 18 slots: seventeen mapped ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIds));
  }

  private ProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are taken out of order to match the parameter list. For example, slot 16 (ivMenuType)
    // becomes menuTypeIcon first, and slot 1 (rlHeightContainer) becomes heightContainer sixth.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[11], (LinearLayout) bindings[0], (RelativeLayout) bindings[1], (RelativeLayout) bindings[13], (RelativeLayout) bindings[5], (RelativeLayout) bindings[9], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[12], (View) bindings[17]);
    this.pendingFlags = -1L;
    // rootLayout is slot 0, the root itself, and its tag is cleared after mapping.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
        pendingFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, and this returns false, so a field change triggers no
        // rebind.
        return false;
    }
}
