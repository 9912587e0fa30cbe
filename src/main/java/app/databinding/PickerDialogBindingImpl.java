/*
 * Binds the picker dialog layout. The constructor resolves five slots: the root CardView in slot
 * 0, and the three pickers and save button in slots 1 to 4. It passes the parent's fields in
 * constructor order, then keeps the root privately. With no variables or observed fields,
 * dirtyFlags alone tracks whether a pass is pending, and every access to it is guarded by
 * synchronizing on this.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class PickerDialogBindingImpl extends PickerDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.npHours, 1);
        VIEWS_WITH_IDS.put(R.id.npMinutes, 2);
        VIEWS_WITH_IDS.put(R.id.npDayFormats, 3);
        VIEWS_WITH_IDS.put(R.id.btnSave, 4);
    }
    private long dirtyFlags = -1L;
    /**
     * The root view is kept here because the parent class has no field for it.
     */
    private final androidx.cardview.widget.CardView cardView;

    public PickerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private PickerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (btnSave) becomes submitButton, slot 3 (npDayFormats) becomes dayFormatsPicker,
        // slot 1 (npHours) becomes hoursPicker, and slot 2 (npMinutes) becomes minutesPicker.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.NumberPicker) bindings[3]
            , (android.widget.NumberPicker) bindings[1]
            , (android.widget.NumberPicker) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Only the root has its tag cleared here.
        this.cardView.setTag(null);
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
        // With no layout variables, every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
