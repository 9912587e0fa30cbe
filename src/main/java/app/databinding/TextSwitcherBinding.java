/*
 * Binds a RelativeLayout holding a left icon, a TextSwitcher and a right icon, passing the three
 * children to WeekLayoutBinding and keeping the root in a private field; there are no variables,
 * so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class TextSwitcherBinding extends WeekLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * icLeft, textSwitcher and icRight take slots 1 to 3; slot 0, the root, comes from its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icLeft, 1);
        sViewsWithIds.put(R.id.textSwitcher, 2);
        sViewsWithIds.put(R.id.icRight, 3);
    }

    /**
     * All bits set, so a pass is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public TextSwitcherBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, sViewsWithIds));
    }
    private TextSwitcherBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Base argument order is left icon, right icon, switcher, so slot 3 is passed before slot
        // 2.
        super(bindingComponent, view, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (TextSwitcher) bindings[2]
            );
        // The root is not passed to the base class; here it is used only to clear its lookup tag.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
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
