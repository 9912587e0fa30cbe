/*
 * Binds the program card layout. The constructor resolves eight slots: a root FrameLayout in slot
 * 0, and the card and its child views in slots 1 to 7. It passes the parent's views, keeps the
 * root privately, tags it and schedules a first pass. The layout has no variables or observed
 * fields. dirtyFlags, which changes only under the lock on this, is the sole state the binding
 * methods share.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class ProgramCardBindingImpl extends ProgramCardBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.card, 1);
        VIEWS_WITH_IDS.put(R.id.ivBackground, 2);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 3);
        VIEWS_WITH_IDS.put(R.id.tvDescription, 4);
        VIEWS_WITH_IDS.put(R.id.tvProgressHeader, 5);
        VIEWS_WITH_IDS.put(R.id.tvProgressValue, 6);
        VIEWS_WITH_IDS.put(R.id.btnViewProgram, 7);
    }
    private long dirtyFlags = -1L;
    /**
     * The FrameLayout root from slot 0. The parent class has no field for it.
     */
    private final android.widget.FrameLayout frame;

    public ProgramCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    private ProgramCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (btnViewProgram) becomes button, slot 1 (card) becomes cardView, slot 4 becomes
        // descriptionView, and slot 3 (tvTitle) becomes titleView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.frame = (android.widget.FrameLayout) bindings[0];
        // Only the root frame has its tag cleared here.
        this.frame.setTag(null);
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
