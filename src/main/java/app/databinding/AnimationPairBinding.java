/*
 * Holds direct references to the views of a layout with left and right Lottie animations, each
 * with a round variant, plus two button labels, a bottom text, a guideline and a ripple view. A
 * subclass resolves and casts the views, then passes them to the protected constructor, which only
 * stores them. Callers then reach each view through the public final fields instead of searching
 * the hierarchy.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AnimationPairBinding extends ViewDataBinding {
    public final com.airbnb.lottie.LottieAnimationView animationLeft;
    public final com.airbnb.lottie.LottieAnimationView animationLeftRound;
    public final com.airbnb.lottie.LottieAnimationView animationRight;
    public final com.airbnb.lottie.LottieAnimationView animationRightRound;
    public final androidx.appcompat.widget.AppCompatTextView bottomText;
    public final LinearLayout bottomContainer;
    /**
     * Not a separate view: the constructor assigns it the same object as bottomContainer, so both
     * names refer to one LinearLayout.
     */
    public final LinearLayout continueButton;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final View rippleView;
    public final androidx.appcompat.widget.AppCompatTextView leftButtonLabel;
    public final androidx.appcompat.widget.AppCompatTextView rightButtonLabel;
    /**
     * The parameter order differs from the field order, because the labels come before
     * bottomContainer here. A subclass must pass its arguments in this constructor order.
     */
    protected AnimationPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationLeft
        , com.airbnb.lottie.LottieAnimationView animationLeftRound
        , com.airbnb.lottie.LottieAnimationView animationRight
        , com.airbnb.lottie.LottieAnimationView animationRightRound
        , androidx.appcompat.widget.AppCompatTextView leftButtonLabel
        , androidx.appcompat.widget.AppCompatTextView rightButtonLabel
        , LinearLayout bottomContainer
        , androidx.constraintlayout.widget.Guideline guideline
        , View rippleView
        , androidx.appcompat.widget.AppCompatTextView bottomText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationLeft = animationLeft;
        this.animationLeftRound = animationLeftRound;
        this.animationRight = animationRight;
        this.animationRightRound = animationRightRound;
        this.bottomText = bottomText;
        this.bottomContainer = bottomContainer;
        this.continueButton = bottomContainer;
        this.guideline = guideline;
        this.rippleView = rippleView;
        this.leftButtonLabel = leftButtonLabel;
        this.rightButtonLabel = rightButtonLabel;
    }
}
