/*
 * Binds the main screen by locating ten views and handing them to MainScreenBaseBinding. There are
 * no variables or observed fields, so beyond that it only tracks whether a rebind is pending. The
 * public constructor lets mapBindings fill a ten-slot array from the static id table, with the
 * CoordinatorLayout root in slot 0. The private constructor casts the slots into the parent's
 * parameter order, then clears the root's tag, registers the binding on the root and requests the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainScreenBinding extends MainScreenBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainScreenRootLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btnGetGift, 3);
        sViewsWithIds.put(R.id.appLogo, 4);
        sViewsWithIds.put(R.id.btnShowInfo, 5);
        sViewsWithIds.put(R.id.settings, 6);
        sViewsWithIds.put(R.id.bottom_navigation, 7);
        sViewsWithIds.put(R.id.contentContainer, 8);
        sViewsWithIds.put(R.id.navigation_bottom_divider, 9);
    }
    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing the order: slot 4 (appLogo) goes first and slot 7 (bottom_navigation) second.
        // Slot 0 becomes coordinator, and slot 1, the view with id mainScreenRootLayout, becomes
        // the root field.
        super(bindingComponent, root, 0
              , (AppCompatImageView) bindings[4], (BottomNavigationView) bindings[7]
              , (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5]
              , (FrameLayout) bindings[8], (CoordinatorLayout) bindings[0], (RelativeLayout) bindings[1]
              , (View) bindings[9], (AppCompatImageView) bindings[6], (Toolbar) bindings[2]
               );
        // coordinator holds slot 0, the layout root, so this clears the tag that marked it for
        // mapping; the class keeps no separate root field of its own.
        this.coordinator.setTag(null);
        // Here root is the constructor parameter, the inflated top view, not the inherited root
        // field.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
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
