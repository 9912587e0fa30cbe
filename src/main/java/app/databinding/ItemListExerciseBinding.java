/*
 * Maps a list row layout to its five views so callers can reach them directly. The binding holds
 * no variables or observed fields, so a binding pass does nothing but clear the dirty flag. The
 * public constructor maps the tree and hands the array to the private one, which picks each view
 * by slot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

/**
 * Binds one row of a workout's exercise list: position, picture, title and repeats or time.
 */
public class ItemListExerciseBinding extends ViewDataBinding {

    public final android.widget.LinearLayout itemLayout;
    public final androidx.appcompat.widget.AppCompatTextView positionTv;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.appcompat.widget.AppCompatTextView titleTv;
    public final androidx.appcompat.widget.AppCompatTextView subtitleTv;

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow these puts and slot 0 is the root frame, which gives the array size
        // of 6 used in mapBindings.
        sViewsWithIds.put(R.id.itemLayout, 1);
        sViewsWithIds.put(R.id.positionTv, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.subtitleTv, 5);
    }

    public ItemListExerciseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemListExerciseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.positionTv = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.titleTv = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.subtitleTv = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        // The root frame stays private. Its tag is cleared, and setRootTag then ties the root view
        // to this binding so a later lookup from the view finds it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only until executeBindings resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
