/*
 * Binds the invite-friends screen: a toolbar area, header texts, a joined-friends count, three
 * friend image views in a grid, an expiry text and an invite button. The public constructor asks
 * mapBindings to fill a fifteen-slot array, with the root RelativeLayout in slot 0 and each
 * registered id in the slot given by the static table. The private constructor casts each slot and
 * passes it to InviteScreenBinding. The screen has no variables, so the remaining methods only
 * keep mDirtyFlags, which says whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.view.invite.InvitedFriendImageView;
import com.google.android.material.appbar.AppBarLayout;

public class InviteFriendsBinding extends InviteScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvHeader, 4);
        sViewsWithIds.put(R.id.tvSubHeader, 5);
        sViewsWithIds.put(R.id.tvFriendsStatus, 6);
        sViewsWithIds.put(R.id.tvFriendsJoinedCount, 7);
        sViewsWithIds.put(R.id.layoutInvitedFriendsGrid, 8);
        sViewsWithIds.put(R.id.vFirstFriend, 9);
        sViewsWithIds.put(R.id.vSecondFriend, 10);
        sViewsWithIds.put(R.id.vThirdFriend, 11);
        sViewsWithIds.put(R.id.tvAccessExpirationDate, 12);
        sViewsWithIds.put(R.id.btnInviteContainer, 13);
        sViewsWithIds.put(R.id.btnInvite, 14);
    }
    public InviteFriendsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private InviteFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameters, not slot order. For example
        // btnInvite sits in slot 14 and goes first, while the AppBarLayout found by layoutToolbar
        // in slot 1 goes fourth; slots 9 to 11 are the three friend image views.
        super(bindingComponent, root, 0
              , (AppCompatButton) bindings[14], (LinearLayout) bindings[13], (LinearLayout) bindings[8]
              , (AppBarLayout) bindings[1], (Toolbar) bindings[2], (AppCompatTextView) bindings[12]
              , (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4]
              , (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (InvitedFriendImageView) bindings[9]
              , (InvitedFriendImageView) bindings[10], (InvitedFriendImageView) bindings[11]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapping, since the binding now holds the view
        // directly.
        this.mboundView0.setTag(null);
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
