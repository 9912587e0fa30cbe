/*
 * Binds a paywall layout whose root LinearLayout holds one included button layout and four
 * id-tagged views, and keeps that included binding in step with this one. The static tables tell
 * mapBindings where each view lands in a six-slot array, and the private constructor casts those
 * slots into the base class fields. invalidateAll, hasPendingBindings and executeBindings each
 * pass the rebind work on to the included header binding, since no variables or observable fields
 * are bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class SubscriptionPaywallBindingImpl extends SubscriptionManagementFreeBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside slot 0, the root, and its binding is stored in slot 3, which the
        // private constructor casts to AnimationPairBinding for headerLayout.
        INCLUDES.setIncludes(0, new String[]{"view_btn_try_it_now_subscription"}, new int[]{3}, new int[]{R.layout.view_btn_try_it_now_subscription});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.btnGetLifetimeSubscription, 1);
        VIEWS_WITH_IDS.put(R.id.btnGetMonthlySubscription, 2);
        VIEWS_WITH_IDS.put(R.id.prosTitle, 4);
        VIEWS_WITH_IDS.put(R.id.subscriptionPros, 5);
    }

    public SubscriptionPaywallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of six has to cover every index used by INCLUDES and VIEWS_WITH_IDS,
        // which run from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private SubscriptionPaywallBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AnimationPairBinding) bindings[3]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (LinearLayout) bindings[0]
                , (AppCompatTextView) bindings[5]
        );
        // Registers headerLayout with this binding as its container, so rebinds the header
        // requests are routed through this binding.
        setContainedBinding(this.headerLayout);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first bind sees all views and the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it; 0x2
            // is the only bit this class sets.
            dirtyFlags = 0x2L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The header include is the only binding executed on each pass.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
