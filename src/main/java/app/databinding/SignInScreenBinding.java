/*
 * Binds the sign-in and profile screen: mapBindings fills a 35-slot array from the id table and
 * from tags, including bindings for the loading and authorization-error layouts placed inside the
 * root. The constructor hands the slots to SignInScreenBaseBinding, registers both included
 * bindings as children and starts a first pass with invalidateAll. The screen has no variables, so
 * executeBindings only clears its flags and then runs each child's bindings; hasPendingBindings
 * and invalidateAll also reach both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.view.profile.weightScale.WeightScaleView;
import com.jalvivo.bettermen.presentation.view.shared.HtmlTextView;

public class SignInScreenBinding extends SignInScreenBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the include table to the 35 slots; setIncludes(0, ...) says both layouts sit
        // inside the root and puts layout_loading in slot 4 and layout_authorization_error in slot
        // 5, two of the indices the id table skips.
        includes = new ViewDataBinding.IncludedLayouts(35);
        includes.setIncludes(0, new String[]{"layout_loading", "layout_authorization_error"}, new int[]{4, 5}, new int[]{R.layout.layout_loading, R.layout.layout_authorization_error});
        // Slots 0 and 1 are absent from the id table too: the root and the view passed as
        // signInContainer are found through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailSignupContainer, 2);
        sViewsWithIds.put(R.id.facebookLoginContainer, 3);
        sViewsWithIds.put(R.id.tvHeader, 6);
        sViewsWithIds.put(R.id.tvSubHeader, 7);
        sViewsWithIds.put(R.id.signInIcon, 8);
        sViewsWithIds.put(R.id.btnLogIn, 9);
        sViewsWithIds.put(R.id.tvAlreadyMemberLbl, 10);
        sViewsWithIds.put(R.id.tvLogIn, 11);
        sViewsWithIds.put(R.id.profileContainer, 12);
        sViewsWithIds.put(R.id.userInfoContainer, 13);
        sViewsWithIds.put(R.id.ivProfilePhoto, 14);
        sViewsWithIds.put(R.id.tvUsername, 15);
        sViewsWithIds.put(R.id.premiumStatus, 16);
        sViewsWithIds.put(R.id.scaleView, 17);
        sViewsWithIds.put(R.id.layoutWeightContainer, 18);
        sViewsWithIds.put(R.id.rlStartingWeightContainer, 19);
        sViewsWithIds.put(R.id.tvCurrentWeightFieldDescription, 20);
        sViewsWithIds.put(R.id.ivPlusCurrentWeight, 21);
        sViewsWithIds.put(R.id.tvCurrentWeightValue, 22);
        sViewsWithIds.put(R.id.rlTargetWeightContainer, 23);
        sViewsWithIds.put(R.id.tvTargetWeightFieldDescription, 24);
        sViewsWithIds.put(R.id.ivPlusTargetWeight, 25);
        sViewsWithIds.put(R.id.tvTargetWeightValue, 26);
        sViewsWithIds.put(R.id.layoutWeightTrackingContainer, 27);
        sViewsWithIds.put(R.id.btnTrackWeight, 28);
        sViewsWithIds.put(R.id.btnTrackPreviousDaysWeight, 29);
        sViewsWithIds.put(R.id.tvWeightHistoryHeader, 30);
        sViewsWithIds.put(R.id.weightHistoryList, 31);
        sViewsWithIds.put(R.id.btnShowMore, 32);
        sViewsWithIds.put(R.id.tvMessage, 33);
        sViewsWithIds.put(R.id.btnTryAgain, 34);
    }

    /**
     * All bits set until the first executeBindings; invalidateAll later narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public SignInScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 35, includes, sViewsWithIds));
    }
    private SignInScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Reserves two local field slots. Argument order follows the base constructor: slot 9
        // (btnLogIn) comes first and becomes logInContainer, slot 5 becomes
        // authorizationErrorLayout and slot 4 becomes loadingLayout.
        super(bindingComponent, view, 2
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[32]
            , (AppCompatTextView) bindings[29]
            , (AppCompatButton) bindings[28]
            , (HtmlTextView) bindings[34]
            , (View) bindings[2]
            , (View) bindings[3]
            , (RelativeLayout) bindings[0]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[14]
            , (SimpleRowBinding) bindings[5]
            , (LoadingBindingBase) bindings[4]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[27]
            , (RelativeLayout) bindings[1]
            , (AppCompatTextView) bindings[16]
            , (NestedScrollView) bindings[12]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[23]
            , (WeightScaleView) bindings[17]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[33]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[30]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[31]
            );
        // Clears the lookup tags on the root and on signInContainer, the two tag-found views.
        this.rootContainer.setTag(null);
        // Makes each included binding a child of this one, so its rebind requests go through this
        // binding's scheduling.
        setContainedBinding(authorizationErrorLayout);
        setContainedBinding(loadingLayout);
        this.signInContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs each included binding's pass after this screen's flags are cleared, loading layout
        // first.
        ViewDataBinding.executeBindingsOn(loadingLayout);
        ViewDataBinding.executeBindingsOn(authorizationErrorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either child still is, even after its own flags reach
        // zero.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (authorizationErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit just above the two local field slots; both children are invalidated
            // before this binding requests its own rebind.
            this.mDirtyFlags = 0x4L;
        }
        loadingLayout.invalidateAll();
        authorizationErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screen declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field triggers a rebind here; the children refresh through their own
        // invalidation.
        return false;
    }
}
