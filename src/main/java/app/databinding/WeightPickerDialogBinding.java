/*
 * Binds the weight picker dialog layout: mapBindings fills a nine-slot array, eight slots from the
 * id table plus the RelativeLayout root in slot 0. The constructor passes the eight views to
 * WeightPickerDialogBaseBinding and keeps the root privately. With no variables, executeBindings
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class WeightPickerDialogBinding extends WeightPickerDialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 1 to 8 in layout order, from ivCloseIcon to btnSave.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCloseIcon, 1);
        sViewsWithIds.put(R.id.cvWeightContainer, 2);
        sViewsWithIds.put(R.id.tvDialogTitle, 3);
        sViewsWithIds.put(R.id.parametersContainer, 4);
        sViewsWithIds.put(R.id.npMainPart, 5);
        sViewsWithIds.put(R.id.npDecimalPart, 6);
        sViewsWithIds.put(R.id.tvUnit, 7);
        sViewsWithIds.put(R.id.btnSave, 8);
    }

    /**
     * All bits set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public WeightPickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, sViewsWithIds));
    }
    private WeightPickerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the base parameter order: slot 8 first, then slots 2 and 1, and the pickers
        // as slot 6 then slot 5, decimal part before main part.
        super(bindingComponent, view, 0
            , (Button) bindings[8]
            , (CardView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (NumberPicker) bindings[6]
            , (NumberPicker) bindings[5]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            );
        // The root is kept here, not in the base class; clearing its tag and calling setRootTag
        // let DataBindingUtil find this binding from the view.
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
        // 0x1 is the only flag this variable-free layout uses.
        synchronized (this) {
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
