/*
 * Binds a body-map card laid out in a ConstraintLayout: a title, a figure image, four circle
 * images, four line images and four corner texts, fifteen views in all. mapBindings fills a
 * 15-slot array using the id table. The constructor passes the slots to the DashboardCardBinding
 * base in that class's parameter order, then copies twelve base fields into fields named after the
 * layout ids. The layout has no variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class BodyMapBinding extends DashboardCardBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers run from 1 to 14 in layout order; slot 0 is the ConstraintLayout root, picked
     * up through its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivMan, 2);
        sViewsWithIds.put(R.id.ivCircleRightTop, 3);
        sViewsWithIds.put(R.id.ivCircleLeftTop, 4);
        sViewsWithIds.put(R.id.ivCircleLeftBottom, 5);
        sViewsWithIds.put(R.id.ivCircleRightBottom, 6);
        sViewsWithIds.put(R.id.ivLineRightTop, 7);
        sViewsWithIds.put(R.id.ivLineTopLeft, 8);
        sViewsWithIds.put(R.id.ivLineBottomRight, 9);
        sViewsWithIds.put(R.id.ivLineBottomLeft, 10);
        sViewsWithIds.put(R.id.tvTopRight, 11);
        sViewsWithIds.put(R.id.tvTopLeft, 12);
        sViewsWithIds.put(R.id.tvBottomLeft, 13);
        sViewsWithIds.put(R.id.tvBottomRight, 14);
    }

    /**
     * The body map's views under their layout ids, the names the problem zones screen reads; each
     * is the same view as the base class field it is set from.
     */
    public final AppCompatImageView ivCircleLeftTop;
    public final AppCompatImageView ivCircleRightTop;
    public final AppCompatImageView ivCircleLeftBottom;
    public final AppCompatImageView ivCircleRightBottom;
    public final AppCompatImageView ivLineTopLeft;
    public final AppCompatImageView ivLineRightTop;
    public final AppCompatImageView ivLineBottomLeft;
    public final AppCompatImageView ivLineBottomRight;
    public final AppCompatTextView tvTopLeft;
    public final AppCompatTextView tvTopRight;
    public final AppCompatTextView tvBottomLeft;
    public final AppCompatTextView tvBottomRight;

    /**
     * All bits set until the first executeBindings, so a fresh binding always reports pending
     * work.
     */
    private long mDirtyFlags = -1L;

    public BodyMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includes, sViewsWithIds));
    }
    private BodyMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 5 (ivCircleLeftBottom)
        // is the first view after the root, and slot 1 (tvTitle) is the twelfth. Reordering either
        // list without the other binds views to the wrong base fields, and a view whose type
        // changes in the layout fails its cast at runtime.
        super(bindingComponent, view, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            );
        // Which view each base field holds depends on the base constructor's parameter order, so
        // changing that order also moves what these id-named fields point at.
        this.ivCircleLeftTop = secondIcon;
        this.ivCircleRightTop = fourthIcon;
        this.ivCircleLeftBottom = firstIcon;
        this.ivCircleRightBottom = thirdIcon;
        this.ivLineTopLeft = eighthIcon;
        this.ivLineRightTop = seventhIcon;
        this.ivLineBottomLeft = fifthIcon;
        this.ivLineBottomRight = sixthIcon;
        this.tvTopLeft = fourthValue;
        this.tvTopRight = fifthValue;
        this.tvBottomLeft = firstValue;
        this.tvBottomRight = secondValue;
        // Removes the root's binding-lookup tag; setRootTag then records this binding on the root
        // view.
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
        // No variables exist here, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }
}
