/*
 * Binds a linear layout that holds a title and three included button layouts. Every lifecycle call
 * is forwarded to the three child bindings, so the whole tree is marked pending, invalidated and
 * executed together. In the mapped array, slot 0 is the root, slots 1 to 3 are the includes and
 * slot 4 is the title. State is this binding's own dirty flag plus the flags kept inside each
 * child binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

/**
 * Binds the how-active step: its title and one button per activity level (hero, light, newbie).
 */
public class FragmentHowActiveBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public final LayoutSubscriptionManagementPaidBinding heroButton;
    public final LayoutSubscriptionManagementPaidBinding lightButton;
    public final LayoutSubscriptionManagementPaidBinding newbieButton;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Registers three includes under the root at slots 1, 2 and 3. For each one, mapBindings
        // places a child binding rather than a bare view in that slot, which is why the
        // constructor casts those slots to a binding type.
        sIncludes.setIncludes(0, new String[]{"layout_how_active_button", "layout_how_active_button", "layout_how_active_button"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_how_active_button, R.layout.layout_how_active_button, R.layout.layout_how_active_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
    }

    public FragmentHowActiveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 covers the root, the three includes and the title at index 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentHowActiveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.heroButton = (LayoutSubscriptionManagementPaidBinding) bindings[1];
        this.lightButton = (LayoutSubscriptionManagementPaidBinding) bindings[2];
        this.newbieButton = (LayoutSubscriptionManagementPaidBinding) bindings[3];
        // Registering each child routes any rebind it requests through this parent binding.
        setContainedBinding(this.heroButton);
        setContainedBinding(this.lightButton);
        setContainedBinding(this.newbieButton);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The parent has no expressions of its own, so a pass only clears its flag and then runs
        // pending work in each child, in hero, light, newbie order.
        executeBindingsOn(heroButton);
        executeBindingsOn(lightButton);
        executeBindingsOn(newbieButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the whole screen, even when the parent's
        // own flag is zero.
        if (heroButton.hasPendingBindings()) {
            return true;
        }
        if (lightButton.hasPendingBindings()) {
            return true;
        }
        if (newbieButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks this binding pending. The children are invalidated too, so
            // the next pass covers all four bindings.
            mDirtyFlags = 0x8L;
        }
        heroButton.invalidateAll();
        lightButton.invalidateAll();
        newbieButton.invalidateAll();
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
