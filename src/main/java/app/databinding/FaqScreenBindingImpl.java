/*
 * Builds one binding from the screen's views and six included layouts; it has no variables of its
 * own. Construction maps 15 view slots, links each included binding to this one as contained, and
 * starts a rebind. invalidateAll marks this binding and every child dirty. executeBindings clears
 * the local flag and runs each child's pending work. hasPendingBindings returns true if this
 * binding or any child still has work. The private footer binding takes part in this cascade like
 * the five bindings the base class exposes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class FaqScreenBindingImpl extends FaqScreenBinding {

    /**
     * Sized to the 15 slots of the bindings array; the static block records which included layouts
     * sit under which parent slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Includes under the root (slot 0) fill slots 5, 6 and 7 with the loading, no connection
        // and unknown error layouts. Includes under the bottom container (slot 1) fill slots 2, 3
        // and 4 with the free and paid management layouts and the footer.
        sIncludes.setIncludes(0, new String[]{"layout_loading", "layout_no_connection", "layout_unknown_error"}, new int[]{5, 6, 7}, new int[]{R.layout.layout_loading, R.layout.layout_no_connection, R.layout.layout_unknown_error});
        sIncludes.setIncludes(1, new String[]{"layout_subscription_management_free", "layout_subscription_management_paid", "layout_subscriptions_footer_container"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_subscription_management_free, R.layout.layout_subscription_management_paid, R.layout.layout_subscriptions_footer_container});
        // Views found by id fill slots 8 through 14, so together with the include slots every
        // index from 0 to 14 is assigned.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbarTitle, 10);
        sViewsWithIds.put(R.id.infoScrollContainer, 11);
        sViewsWithIds.put(R.id.secondDivider, 12);
        sViewsWithIds.put(R.id.commonQuestionsTitle, 13);
        sViewsWithIds.put(R.id.questionsList, 14);
    }

    /**
     * Starts as all ones so the binding reads as pending until the first pass; after that only the
     * bit set by invalidateAll is used.
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept only in this class, not in the base class, yet invalidated, executed and checked for
     * pending work like the other included bindings.
     */
    private final PoliciesFragmentBinding subscriptionsFooter;

    public FaqScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FaqScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots are declared. Views are cast by slot, for example the root
        // RelativeLayout from slot 0 and the bottom container from slot 1, so these indexes must
        // agree with the include and id tables above.
        super(bindingComponent, root, 5
                , (com.google.android.material.appbar.AppBarLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (SubscriptionManagementFreeBinding) bindings[2]
                , (LinearLayout) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[11]
                , (LoadingBindingBase) bindings[5]
                , (NoConnectionBinding) bindings[6]
                , (SubscriptionManagementPaidBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (View) bindings[12]
                , (RelativeLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (UnknownErrorLayoutBinding) bindings[7]
        );
        // Links each included binding to this one as its container; the footer is cast from slot 4
        // first and only then linked.
        this.setContainedBinding(subscriptionManagementFree);
        this.bottomContainer.setTag(null);
        this.setContainedBinding(loadingLayout);
        this.subscriptionsFooter = (PoliciesFragmentBinding) bindings[4];
        this.setContainedBinding(subscriptionsFooter);
        this.setContainedBinding(noConnectionLayout);
        this.setContainedBinding(subscriptionManagementPaid);
        // Clears the root's tag after mapping, then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.setContainedBinding(unknownErrorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after the local flag is cleared; each child carries out its own pending bindings in
        // the order listed.
        ViewDataBinding.executeBindingsOn(subscriptionManagementFree);
        ViewDataBinding.executeBindingsOn(subscriptionManagementPaid);
        ViewDataBinding.executeBindingsOn(subscriptionsFooter);
        ViewDataBinding.executeBindingsOn(loadingLayout);
        ViewDataBinding.executeBindingsOn(noConnectionLayout);
        ViewDataBinding.executeBindingsOn(unknownErrorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns as soon as one source has pending work. The local flag is read under the
            // lock, while the children are queried outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subscriptionManagementFree.hasPendingBindings()) {
            return true;
        }
        if (subscriptionManagementPaid.hasPendingBindings()) {
            return true;
        }
        if (subscriptionsFooter.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (noConnectionLayout.hasPendingBindings()) {
            return true;
        }
        if (unknownErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 1 << 5, the first bit above the five local field slots passed to super; it is
            // the only local bit this class sets.
            mDirtyFlags = 32;
        }
        // Children are marked dirty before requestRebind, so the pass it schedules finds their
        // work pending too.
        subscriptionManagementFree.invalidateAll();
        subscriptionManagementPaid.invalidateAll();
        subscriptionsFooter.invalidateAll();
        loadingLayout.invalidateAll();
        noConnectionLayout.invalidateAll();
        unknownErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables; every id is refused by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported as handled.
        return false;
    }
}
