/*
 * Binds the animation-pair layout. The public constructor resolves the root's views into a
 * ten-slot array and passes them to the parent fields. It then tags the root and schedules a first
 * binding pass. The layout has no variables or observed fields, so a binding pass only clears
 * dirtyFlags. That field is the only state that hasPendingBindings, invalidateAll and
 * executeBindings share, and each of them reads or writes it while synchronized on this.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class AnimationPairBindingImpl extends AnimationPairBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
     * becomes bottomContainer and also continueButton.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.animationLeft, 1);
        VIEWS_WITH_IDS.put(R.id.animationLeftRound, 2);
        VIEWS_WITH_IDS.put(R.id.btnLeft, 3);
        VIEWS_WITH_IDS.put(R.id.guideline, 4);
        VIEWS_WITH_IDS.put(R.id.animationRight, 5);
        VIEWS_WITH_IDS.put(R.id.animationRightRound, 6);
        VIEWS_WITH_IDS.put(R.id.btnRight, 7);
        VIEWS_WITH_IDS.put(R.id.rippleView, 8);
        VIEWS_WITH_IDS.put(R.id.tvBottomText, 9);
    }
    /**
     * Starts at -1, so hasPendingBindings is true even before invalidateAll first runs.
     * invalidateAll then sets it to 1, and executeBindings sets it back to 0.
     */
    private long dirtyFlags = -1L;

    public AnimationPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private AnimationPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observed fields are passed. Each slot is cast to the type the parent expects;
        // for example, slot 3 (btnLeft) becomes leftButtonLabel and slot 7 (btnRight) becomes
        // rightButtonLabel.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.bottomContainer.setTag(null);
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
        // Runs after the lock is released, and it only schedules a pass that ends in
        // executeBindings.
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
        // The layout declares no variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
