/*
 * Binds the ingredient row layout. The constructor resolves five slots, with the root in slot 0
 * and four id-mapped views in slots 1 to 4. It passes them in constructor order, tags the root and
 * schedules a first pass. The layout has no variables or observed fields, so a pass only clears
 * dirtyFlags under the lock on this.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class IngredientRowBindingImpl extends IngredientRowBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        // The id layout maps to slot 1, which becomes containerLayout. It is not the root row,
        // which sits in slot 0.
        VIEWS_WITH_IDS.put(R.id.layout, 1);
        VIEWS_WITH_IDS.put(R.id.ingredientDot, 2);
        VIEWS_WITH_IDS.put(R.id.ingredientAmount, 3);
        VIEWS_WITH_IDS.put(R.id.ingredientText, 4);
    }
    private long dirtyFlags = -1L;

    public IngredientRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private IngredientRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ingredientAmount (slot 3) becomes amountText, ingredientDot (slot 2) becomes dotView,
        // and ingredientText (slot 4) becomes nameText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // rowLayout is the root, and only it has its tag cleared here.
        this.rowLayout.setTag(null);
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
            // Cleared under the lock so that hasPendingBindings on another thread sees either the
            // old flag or 0, never a half-done state.
            dirtyFlags = 0L;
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
