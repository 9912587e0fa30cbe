/*
 * Binds a dialog layout to the fields of ContentPanelBaseBinding. Its views carry ids for a close
 * icon, an image, several texts, a divider, a bottom container and a share button. The constructor
 * resolves ten slots, casts each one to the parent's parameter type, tags the root and schedules a
 * first pass. With no variables or observed fields, the binding state is just dirtyFlags, which
 * each method changes while synchronized on this.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class CongratsDialogBindingImpl extends ContentPanelBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Each id maps to a fixed slot index, and the root takes slot 0 implicitly. For example,
     * btnShare goes to slot 9, which is cast to AppCompatButton.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.alphaLayout, 1);
        VIEWS_WITH_IDS.put(R.id.icClose, 2);
        VIEWS_WITH_IDS.put(R.id.ivCongrats, 3);
        VIEWS_WITH_IDS.put(R.id.tvCongrats, 4);
        VIEWS_WITH_IDS.put(R.id.tvYouReady, 5);
        VIEWS_WITH_IDS.put(R.id.divider, 6);
        VIEWS_WITH_IDS.put(R.id.tvDesiredWeight, 7);
        VIEWS_WITH_IDS.put(R.id.bottom_container, 8);
        VIEWS_WITH_IDS.put(R.id.btnShare, 9);
    }
    /**
     * Set to -1 so the binding counts as pending from the moment it is built.
     */
    private long dirtyFlags = -1L;

    public CongratsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private CongratsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not the slot numbers. Slot 0 (the root
        // RelativeLayout) is the seventh view argument, and slots 7 and 5 are both cast to
        // HtmlTextView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.jalvivo.bettermen.presentation.view.shared.HtmlTextView) bindings[7]
            , (com.jalvivo.bettermen.presentation.view.shared.HtmlTextView) bindings[5]
            );
        // overlayContainer is the slot 0 root, and only it has its tag cleared here.
        this.overlayContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                dirtyFlags = 0x1L;
        }
        // Schedules a pass; it does not run executeBindings directly.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
