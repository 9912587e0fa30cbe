/*
 * Binds a friend-status row by locating an icon and two text views by id and handing them to
 * IconTextPairBinding. It has no variables or observed fields, so beyond that it only tracks
 * whether a rebind is pending. The public constructor maps the inflated tree into a four-slot
 * array, and the private one casts the slots and finishes setup. invalidateAll, executeBindings
 * and hasPendingBindings share mDirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class FriendStatusBinding extends IconTextPairBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so
        // iv_friend_icon lands in 1 and tv_joined_status in 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_friend_icon, 1);
        sViewsWithIds.put(R.id.tv_friend_title, 2);
        sViewsWithIds.put(R.id.tv_joined_status, 3);
    }
    public FriendStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FriendStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]
              , (AppCompatTextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value of mDirtyFlags with 1 and schedules the first binding pass.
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
