/*
 * Abstract binding for a screen with a sign-in area, a profile with weight fields and history, and
 * included loading and authorization-error layouts. It keeps 35 public final fields: plain views,
 * a NestedScrollView, a RecyclerView, a WeightScaleView and two nested bindings. The constructor
 * first lets ViewDataBinding attach to the root, then assigns each field from its argument once.
 * SignInScreenBinding is the subclass that builds these arguments from its mapped bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivo.bettermen.presentation.view.profile.weightScale.WeightScaleView;
import com.jalvivo.bettermen.presentation.view.shared.HtmlTextView;

public abstract class SignInScreenBaseBinding extends ViewDataBinding {

    /**
     * SignInScreenBinding fills this from slot 9, the view with id btnLogIn; fields are matched to
     * views by argument position, not by name.
     */
    public final LinearLayout logInContainer;
    public final RelativeLayout showMoreContainer;
    public final AppCompatTextView trackPreviousDaysWeightButton;
    public final AppCompatButton trackWeightButton;
    /**
     * Filled from the btnTryAgain view in SignInScreenBinding, so a view with that id must be an
     * HtmlTextView or the cast there fails.
     */
    public final HtmlTextView tryAgainView;
    /**
     * Both sign-up containers are kept as plain View, so only View methods are available on them
     * without a cast.
     */
    public final View emailSignupContainer;
    public final View facebookLoginContainer;
    public final RelativeLayout rootContainer;
    public final AppCompatImageView plusCurrentWeightIcon;
    public final AppCompatImageView plusTargetWeightIcon;
    public final AppCompatImageView profilePhotoView;
    /**
     * Holds the binding of an included layout, not a view; in SignInScreenBinding it is the
     * layout_authorization_error include, registered there as a contained binding so it rebinds
     * with this screen.
     */
    public final SimpleRowBinding authorizationErrorLayout;
    /**
     * Binding of the included layout_loading, handled the same way as authorizationErrorLayout.
     */
    public final LoadingBindingBase loadingLayout;
    public final LinearLayout weightContainer;
    public final LinearLayout weightTrackingContainer;
    /**
     * Set from slot 1 in SignInScreenBinding, a view found by its layout tag rather than by an id.
     */
    public final RelativeLayout signInContainer;
    public final AppCompatTextView premiumStatusView;
    /**
     * Filled from the view with id profileContainer.
     */
    public final NestedScrollView profileScrollView;
    public final RelativeLayout startingWeightContainer;
    public final RelativeLayout targetWeightContainer;
    /**
     * Filled from the view with id scaleView.
     */
    public final WeightScaleView weightScaleView;
    public final AppCompatImageView signInIcon;
    public final AppCompatTextView alreadyMemberLabel;
    public final AppCompatTextView currentWeightDescription;
    public final AppCompatTextView currentWeightValue;
    public final AppCompatTextView headerText;
    public final AppCompatTextView logInText;
    public final AppCompatTextView messageText;
    public final AppCompatTextView subHeaderText;
    public final AppCompatTextView targetWeightDescription;
    public final AppCompatTextView targetWeightValue;
    public final AppCompatTextView usernameText;
    public final AppCompatTextView weightHistoryHeader;
    public final LinearLayout userInfoContainer;
    public final RecyclerView weightHistoryList;

    /**
     * Arguments must arrive in this order; callers pass casts from one array, so swapping two
     * arguments of the same type still compiles but silently swaps the fields.
     */
    protected SignInScreenBaseBinding(Object bindingComponent, View view, int localFieldCount
        , LinearLayout logInContainer
        , RelativeLayout showMoreContainer
        , AppCompatTextView trackPreviousDaysWeightButton
        , AppCompatButton trackWeightButton
        , HtmlTextView tryAgainView
        , View emailSignupContainer
        , View facebookLoginContainer
        , RelativeLayout rootContainer
        , AppCompatImageView plusCurrentWeightIcon
        , AppCompatImageView plusTargetWeightIcon
        , AppCompatImageView profilePhotoView
        , SimpleRowBinding authorizationErrorLayout
        , LoadingBindingBase loadingLayout
        , LinearLayout weightContainer
        , LinearLayout weightTrackingContainer
        , RelativeLayout signInContainer
        , AppCompatTextView premiumStatusView
        , NestedScrollView profileScrollView
        , RelativeLayout startingWeightContainer
        , RelativeLayout targetWeightContainer
        , WeightScaleView weightScaleView
        , AppCompatImageView signInIcon
        , AppCompatTextView alreadyMemberLabel
        , AppCompatTextView currentWeightDescription
        , AppCompatTextView currentWeightValue
        , AppCompatTextView headerText
        , AppCompatTextView logInText
        , AppCompatTextView messageText
        , AppCompatTextView subHeaderText
        , AppCompatTextView targetWeightDescription
        , AppCompatTextView targetWeightValue
        , AppCompatTextView usernameText
        , AppCompatTextView weightHistoryHeader
        , LinearLayout userInfoContainer
        , RecyclerView weightHistoryList
        ) {
        super(bindingComponent, view, localFieldCount);
        this.logInContainer = logInContainer;
        this.showMoreContainer = showMoreContainer;
        this.trackPreviousDaysWeightButton = trackPreviousDaysWeightButton;
        this.trackWeightButton = trackWeightButton;
        this.tryAgainView = tryAgainView;
        this.emailSignupContainer = emailSignupContainer;
        this.facebookLoginContainer = facebookLoginContainer;
        this.rootContainer = rootContainer;
        this.plusCurrentWeightIcon = plusCurrentWeightIcon;
        this.plusTargetWeightIcon = plusTargetWeightIcon;
        this.profilePhotoView = profilePhotoView;
        this.authorizationErrorLayout = authorizationErrorLayout;
        this.loadingLayout = loadingLayout;
        this.weightContainer = weightContainer;
        this.weightTrackingContainer = weightTrackingContainer;
        this.signInContainer = signInContainer;
        this.premiumStatusView = premiumStatusView;
        this.profileScrollView = profileScrollView;
        this.startingWeightContainer = startingWeightContainer;
        this.targetWeightContainer = targetWeightContainer;
        this.weightScaleView = weightScaleView;
        this.signInIcon = signInIcon;
        this.alreadyMemberLabel = alreadyMemberLabel;
        this.currentWeightDescription = currentWeightDescription;
        this.currentWeightValue = currentWeightValue;
        this.headerText = headerText;
        this.logInText = logInText;
        this.messageText = messageText;
        this.subHeaderText = subHeaderText;
        this.targetWeightDescription = targetWeightDescription;
        this.targetWeightValue = targetWeightValue;
        this.usernameText = usernameText;
        this.weightHistoryHeader = weightHistoryHeader;
        this.userInfoContainer = userInfoContainer;
        this.weightHistoryList = weightHistoryList;
    }
}
