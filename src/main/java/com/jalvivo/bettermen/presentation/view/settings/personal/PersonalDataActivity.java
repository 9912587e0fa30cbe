/*
 * Shows the user's profile data as a settings screen and passes each edit on to a presenter.
 * onCreate builds a login-flow subcomponent, takes the presenter from it, attaches this activity
 * as its view and asks for a user refresh. bindUserData then fills every row and fades the content
 * in. Row clicks only call presenter actions. The picker and dialog methods of PersonalDataView
 * open fragments whose listeners send the chosen values back to presenter save methods. Facebook
 * login results come back through onActivityResult to the login manager, and facebookCallback
 * reacts to them. Views are looked up through findCachedView, which fills viewCache.
 */
package com.jalvivo.bettermen.presentation.view.settings.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.facebook.AccessToken;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.custom.SwitchMultiButton;
import com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity;
import com.jalvivo.bettermen.presentation.view.settings.personal.zones.LorroNoActivity;
import com.google.android.material.snackbar.Snackbar;

import app.onboarding2.OnboardingMode;
import ui.activity.ActivityPickerDialog;
import ui.base.BaseActivity;
import app.di.ActivityInjector;
import app.di.RepositoryProvider;
import app.firstname.ChangeFirstNameDialog;
import ui.heightpicker.HeightPickerDialog;
import ui.heightpicker.HeightPickerListener;
import lastname.ChangeLastNameDialog;
import app.log.LogFacade;
import app.login.EmptyLoginListener;
import app.login.LoginManager;
import app.menutype.MenuTypeListener;
import app.menutype.MenuTypePickerDialog;
import app.di3.LoginFlowModule;
import app.base.BasePresenter;
import namechange.ValueChangeListener;
import app.onboarding.ScreenSource;
import app.profile.UserProfileUpdate;
import app.profile.UserProfilePresenter;
import profile.UserProfileView;
import app.resources.ViewIds;
import tabs.OnTabSelectedListener;
import app.ui.util.ColorHeightFormatter;
import app.ui.util.ViewExtensionsKt;
import app.weight.picker.WeightChosenListener;
import app.weight.picker.WeightPickerDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class PersonalDataActivity extends BaseActivity implements PersonalDataView {
    /**
     * The single IntentFactory instance that callers use to build the launch intent, since its
     * constructor is private.
     */
    public static final PersonalDataActivity.IntentFactory Companion = new PersonalDataActivity.IntentFactory();
    /**
     * Maps a view id to the view found for it, so repeated lookups in the update methods skip
     * findViewById. It lives as long as this activity instance.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Set in onCreate from personalDataComponent. Every click handler and dialog listener
     * dereferences it, so none of them may run before onCreate has assigned it.
     */
    private UserProfilePresenter presenter;
    /**
     * Null until the first lost-connection notice. It is then built once and reused, so repeated
     * notices share one Snackbar.
     */
    private Snackbar connectionLostSnackbar;
    /**
     * On a token, the presenter removes the Facebook data of the token's user id. On a login
     * failure, the reason is logged and the presenter is asked to show the remove-data dialog.
     */
    private final EmptyLoginListener facebookCallback = new EmptyLoginListener() {
        @Override
        public void onTokenReceived(AccessToken token) {
            super.onTokenReceived(token);
            String userId = token.getUserId();
            presenter.removeFacebookData(userId);
        }

        @Override
        public void onLoginError(String reason) {
            super.onLoginError(reason);
            LogFacade.broadcaster.log("Facebook login failed: " + reason);
            presenter.showRemoveDataDialog();
        }
    };
    /**
     * Public, and never assigned in this class. onCreate, onActivityResult, onDestroy and
     * logoutFacebook all read it through getFacebookLoginManager.
     */
    public LoginManager facebookLoginManager;
    /**
     * Built in onCreate by plus(LoginFlowModule). It also supplies the presenter.
     */
    private RepositoryProvider personalDataComponent;

    /**
     * Called from onCreate after setContentView, because findCachedView needs the inflated layout.
     * Each row or text view gets a lambda that passes this activity to a static handler, and the
     * handler calls a single presenter method.
     */
    private final void bindClickListeners() {
        PersonalDataActivity activity = this;
        ((TextView) this.findCachedView(ViewIds.tvFirstName)).setOnClickListener((v) -> {
            onFirstNameClick(activity, v);
        });
        ((TextView) this.findCachedView(ViewIds.tvLastName)).setOnClickListener((v) -> {
            onLastNameClick(activity, v);
        });
        ((RelativeLayout) this.findCachedView(ViewIds.rlHeight)).setOnClickListener((v) -> {
            onHeightClick(activity, v);
        });
        ((RelativeLayout) this.findCachedView(ViewIds.rlAbout)).setOnClickListener((v) -> {
            onAboutClick(activity, v);
        });
        ((RelativeLayout) this.findCachedView(ViewIds.rlMenuSettings)).setOnClickListener((v) -> {
            onMenuSettingsClick(activity, v);
        });
        ((RelativeLayout) this.findCachedView(ViewIds.rlGoal)).setOnClickListener((v) -> {
            onGoalClick(activity, v);
        });
        ((RelativeLayout) this.findCachedView(ViewIds.rlDiet)).setOnClickListener((v) -> {
            onDietClick(activity, v);
        });
        ((RelativeLayout) this.findCachedView(ViewIds.rlActivity)).setOnClickListener((v) -> {
            onActivityClick(activity, v);
        });
        ((TextView) this.findCachedView(ViewIds.tvProblemAreas)).setOnClickListener((v) -> {
            onProblemAreasClick(activity, v);
        });
        ((TextView) this.findCachedView(ViewIds.tvTargetWeight)).setOnClickListener((v) -> {
            onTargetWeightClick(activity, v);
        });
        ((TextView) this.findCachedView(ViewIds.tvEmail)).setOnClickListener((v) -> {
            onEmailClick(activity, v);
        });
    }

    /**
     * Each static handler ignores the clicked view and makes exactly one presenter call. The
     * presenter decides what happens next, for example which dialog it asks this view to show.
     */
    private static final void onAboutClick(PersonalDataActivity activity, View it) {
        activity.presenter.showHeightDialog();
    }

    private static final void onMenuSettingsClick(PersonalDataActivity activity, View it) {
        activity.presenter.showActivityLevelDialog();
    }

    private static final void onGoalClick(PersonalDataActivity activity, View it) {
        activity.presenter.showTargetDialog();
    }

    private static final void onDietClick(PersonalDataActivity activity, View it) {
        activity.presenter.showMeasurementDialog();
    }

    private static final void onActivityClick(PersonalDataActivity activity, View it) {
        activity.presenter.showFacebookDialog();
    }

    private static final void onProblemAreasClick(PersonalDataActivity activity, View it) {
        activity.presenter.fetchUser();
    }

    private static final void onTargetWeightClick(PersonalDataActivity activity, View it) {
        activity.presenter.requestData();
    }

    private static final void onEmailClick(PersonalDataActivity activity, View it) {
        activity.presenter.signOut();
    }

    private static final void onFirstNameClick(PersonalDataActivity activity, View it) {
        activity.presenter.onRequestDataClicked();
    }

    private static final void onLastNameClick(PersonalDataActivity activity, View it) {
        activity.presenter.onRemoveDataClicked();
    }

    private static final void onHeightClick(PersonalDataActivity activity, View it) {
        activity.presenter.showTargetWeightDialog();
    }

    /**
     * Goes through onBackPressed so that the reverse slide transition set there also applies to
     * the toolbar's back arrow.
     */
    private static final void onToolbarBackClick(PersonalDataActivity activity, View it) {
        activity.onBackPressed();
    }

    /**
     * Reverses the alpha of 0 that prepareEntranceTransition gives the content and the units
     * switch, and animates the scroll view to a vertical translation of 0. bindUserData calls it
     * last, so until data has been bound once the content stays invisible.
     */
    private final void animateContentIn() {
        ((ScrollView) this.findCachedView(ViewIds.svContent)).animate().translationY(0.0F).alpha(1.0F).start();
        ((SwitchMultiButton) this.findCachedView(ViewIds.switchUnits)).animate().alpha(1.0F).start();
    }

    /**
     * Hides the content and the units switch before the first bind and replaces the default
     * activity transition with the slide-in pair. onBackPressed plays the matching reverse pair.
     */
    private final void prepareEntranceTransition() {
        ((ScrollView) this.findCachedView(ViewIds.svContent)).setAlpha(0.0F);
        ((SwitchMultiButton) this.findCachedView(ViewIds.switchUnits)).setAlpha(0.0F);
        this.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * A weight above zero shows the value text and hides the placeholder icon. Zero or a negative
     * value does the opposite. For example, 0.0 leaves tvCurrentWeightValue GONE and
     * ivCurrentWeight VISIBLE. The formatted text is set either way, so the hidden view still
     * holds a string.
     */
    private final void updateCurrentWeight(double currentWeight, boolean metric) {
        boolean hasValue = currentWeight > 0.0;
        ((TextView) this.findCachedView(ViewIds.tvCurrentWeightValue)).setVisibility(hasValue ? View.VISIBLE : View.GONE);
        ((ImageView) this.findCachedView(ViewIds.ivCurrentWeight)).setVisibility(hasValue ? View.GONE : View.VISIBLE);
        ((TextView) this.findCachedView(ViewIds.tvCurrentWeightValue)).setText(ColorHeightFormatter.instance.formatWeight(this, currentWeight, metric));
        ((AppCompatTextView) this.findCachedView(ViewIds.tvCurrentWeightTitle)).setText(R.string.profile_current_weight);
    }

    private final void updateFirstName(String firstName) {
        ((TextView) this.findCachedView(ViewIds.tvFirstName)).setText(firstName);
    }

    /**
     * Uses the same value-or-icon rule as the weight rows. A height of 180.0 with metric set to
     * true shows tvHeightValue with the formatter's output, while -1.0 or 0.0 shows the icon
     * instead.
     */
    private final void updateHeight(double height, boolean metric) {
        boolean hasValue = height > 0.0;
        ((TextView) this.findCachedView(ViewIds.tvHeightValue)).setVisibility(hasValue ? View.VISIBLE : View.GONE);
        ((ImageView) this.findCachedView(ViewIds.ivHeight)).setVisibility(hasValue ? View.GONE : View.VISIBLE);
        ((TextView) this.findCachedView(ViewIds.tvHeightValue)).setText(ColorHeightFormatter.instance.formatHeight(this, height, metric));
        ((AppCompatTextView) this.findCachedView(ViewIds.tvHeightTitle)).setText(R.string.profile_height);
    }

    private final void updateLastName(String lastName) {
        ((TextView) this.findCachedView(ViewIds.tvLastName)).setText(lastName);
    }

    /**
     * Any menu type other than 0 shows the value view. Only 1 to 4 map to a label. Any other
     * non-zero code, such as 5, goes to the default branch: the value view is shown, but it keeps
     * whatever text it had before.
     */
    private final void updateMenuType(int menuType) {
        boolean hasValue = menuType != 0;
        ((TextView) this.findCachedView(ViewIds.tvMenuTypeValue)).setVisibility(hasValue ? View.VISIBLE : View.GONE);
        ((ImageView) this.findCachedView(ViewIds.ivMenuType)).setVisibility(hasValue ? View.GONE : View.VISIBLE);
        TextView menuTypeView;
        switch (menuType) {
            case 1:
                menuTypeView = (TextView) this.findCachedView(ViewIds.tvMenuTypeValue);
                menuTypeView.setText(this.getString(R.string.profile_menu_type_no_preference));
                break;
            case 2:
                menuTypeView = (TextView) this.findCachedView(ViewIds.tvMenuTypeValue);
                menuTypeView.setText(this.getString(R.string.profile_menu_type_vegetarian));
                break;
            case 3:
                menuTypeView = (TextView) this.findCachedView(ViewIds.tvMenuTypeValue);
                menuTypeView.setText(this.getString(R.string.profile_menu_type_gluten_free));
                break;
            case 4:
                menuTypeView = (TextView) this.findCachedView(ViewIds.tvMenuTypeValue);
                menuTypeView.setText(this.getString(R.string.profile_menu_type_lactose_free));
                break;
            default:
                break;
        }

        ((AppCompatTextView) this.findCachedView(ViewIds.tvMenuTypeTitle)).setText(R.string.profile_menu_type);
    }

    /**
     * Only null counts as "no value" here. A non-null string, even an empty one, hides the icon
     * and is written into the value view. When the value is null, the old text is left in the
     * hidden view.
     */
    private final void updatePhysicalActivity(String physicalActivity) {
        boolean hasValue = physicalActivity != null;
        TextView valueView = (TextView) this.findCachedView(ViewIds.tvPhysicalActivityValue);
        if (hasValue) {
            ViewExtensionsKt.show(valueView);
        } else {
            ViewExtensionsKt.hide(valueView);
        }

        ImageView iconView = (ImageView) this.findCachedView(ViewIds.ivPhysicalActivity);
        if (hasValue) {
            ViewExtensionsKt.hide(iconView);
        } else {
            ViewExtensionsKt.show(iconView);
        }

        if (physicalActivity != null) {
            ((TextView) this.findCachedView(ViewIds.tvPhysicalActivityValue)).setText(physicalActivity);
        }
    }

    /**
     * Unlike the physical activity row, both null and an empty string show the placeholder icon.
     * The icon is hidden before the value view is shown and filled. The title is reset in both
     * branches.
     */
    private final void updateProblemAreas(String problemAreas) {
        if (problemAreas == null || problemAreas.length() == 0) {
            TextView valueView = (TextView) this.findCachedView(ViewIds.tvProblemAreasValue);
            ViewExtensionsKt.hide(valueView);
            ImageView iconView = (ImageView) this.findCachedView(ViewIds.ivProblemAreas);
            ViewExtensionsKt.show(iconView);
        } else {
            ImageView iconView = (ImageView) this.findCachedView(ViewIds.ivProblemAreas);
            ViewExtensionsKt.hide(iconView);
            TextView valueView = (TextView) this.findCachedView(ViewIds.tvProblemAreasValue);
            ViewExtensionsKt.show(valueView);
            ((TextView) this.findCachedView(ViewIds.tvProblemAreasValue)).setText(problemAreas);
        }

        ((AppCompatTextView) this.findCachedView(ViewIds.tvProblemAreasTitle)).setText(R.string.manage_personal_data_problem_areas);
    }

    private final void updateTargetWeight(double targetWeight, boolean metric) {
        boolean hasValue = targetWeight > 0.0;
        ((TextView) this.findCachedView(ViewIds.tvTargetWeightValue)).setVisibility(hasValue ? View.VISIBLE : View.GONE);
        ((ImageView) this.findCachedView(ViewIds.ivTargetWeight)).setVisibility(hasValue ? View.GONE : View.VISIBLE);
        ((TextView) this.findCachedView(ViewIds.tvTargetWeightValue)).setText(ColorHeightFormatter.instance.formatWeight(this, targetWeight, metric));
        ((AppCompatTextView) this.findCachedView(ViewIds.tvTargetWeightTitle)).setText(R.string.profile_target_weight);
    }

    /**
     * Index 0 of the units switch means metric and 1 means imperial. onTabSelected sends the same
     * index back through setMeasurementPosition. The one isMetric flag formats height and both
     * weights, so all three rows always use the same unit system.
     */
    @Override
    public void bindUserData(UserProfileUpdate userDataVm) {
        boolean isMetric = userDataVm.isMetric();
        ((SwitchMultiButton) this.findCachedView(ViewIds.switchUnits)).setSelectedTab(isMetric ? 0 : 1);
        this.updateFirstName(userDataVm.getFirstName());
        this.updateLastName(userDataVm.getLastName());
        this.updateHeight(userDataVm.getHeight(), isMetric);
        this.updateCurrentWeight(userDataVm.getCurrentWeight(), isMetric);
        this.updateTargetWeight(userDataVm.getTargetWeight(), isMetric);
        this.updateMenuType(userDataVm.getMenuType());
        this.updatePhysicalActivity(userDataVm.getPhysicalActivity());
        this.updateProblemAreas(userDataVm.getProblemAreas());
        this.animateContentIn();
    }

    /**
     * Opens the menu-type picker with the current code preselected. Cancelling does nothing.
     * Saving sends the chosen menu-type code to saveMeasurementCentimeters on the presenter.
     */
    @Override
    public void showMenuTypePicker(int menuType) {
        MenuTypePickerDialog dialog = MenuTypePickerDialog.Companion.newInstance(menuType);
        if (!dialog.isAdded()) {
            dialog.show(this.getSupportFragmentManager(), "PickMenuTypeDialogTag");
        }

        dialog.setListener(new MenuTypeListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSave(int resultMenuType) {
                presenter.saveMeasurementCentimeters(resultMenuType);
            }
        });
    }

    /**
     * The picker reports an OnboardingMode, which goes unchanged to saveActivityLevel. The
     * listener returns Unit.INSTANCE because Function1 is a Kotlin function type.
     */
    @Override
    public void showPhysicalActivityPicker(int activityLevel) {
        ActivityPickerDialog dialog = ActivityPickerDialog.Companion.newInstance(activityLevel);
        if (!dialog.isAdded()) {
            dialog.show(this.getSupportFragmentManager(), "PickPhysicalActivityDialog");
        }

        dialog.setOnPicked(new Function1<OnboardingMode, Unit>() {
            @Override
            public Unit invoke(OnboardingMode it) {
                presenter.saveActivityLevel(it);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Views that are found are cached. A lookup that finds nothing is not cached, so the next call
     * tries findViewById again, and the caller gets null. The casts at the call sites depend on
     * each id matching the type declared for it in the layout.
     */
    public View findCachedView(int viewId) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            if (view != null) {
                cache.put(viewId, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * Returns the public field as it is. It is not created here, and a null value would fail at
     * every call site in this class.
     */
    public final LoginManager getFacebookLoginManager() {
        return this.facebookLoginManager;
    }

    public final RepositoryProvider getPersonalDataComponent() {
        return this.personalDataComponent;
    }

    /**
     * Started for a result. onActivityResult checks the request code named in the comment below
     * and reloads the user only on success.
     */
    @Override
    public void openLorroNo() {
        // 911 is the request code checked in onActivityResult
        this.startActivityForResult(LorroNoActivity.Companion.newIntent(this), 911);
    }

    /**
     * Shows the same email-server error text as showEmailServerError, anchored on the root
     * ConstraintLayout.
     */
    @Override
    public void showSaveError() {
        Snackbar.make((ConstraintLayout) this.findCachedView(ViewIds.rootLayout), this.getString(R.string.remove_personal_data_email_server_error), 0).show();
    }

    /**
     * Hides 11 views: the name title, both name rows with their dividers, the account title, and
     * the target-weight, problem-areas and email rows with their dividers. Hiding them also
     * removes the click entry points that bindClickListeners attached to those rows.
     */
    @Override
    public void hideEditableViews() {
        for (View view : CollectionsKt.listOf(new View[]{(TextView) this.findCachedView(ViewIds.tvNameTitle), (TextView) this.findCachedView(ViewIds.tvFirstName), this.findCachedView(ViewIds.firstNameDivider), (TextView) this.findCachedView(ViewIds.tvLastName), this.findCachedView(ViewIds.lastNameDivider), (TextView) this.findCachedView(ViewIds.tvAccountTitle), (TextView) this.findCachedView(ViewIds.tvTargetWeight), this.findCachedView(ViewIds.targetWeightDivider), (TextView) this.findCachedView(ViewIds.tvProblemAreas), this.findCachedView(ViewIds.problemAreasDivider), (TextView) this.findCachedView(ViewIds.tvEmail)})) {
            ViewExtensionsKt.hide(view);
        }
    }

    /**
     * The Snackbar is created lazily on the first call, with dark background and white text
     * colors. Later calls reuse it, and show() runs only when it is not already on screen, so
     * repeated connection losses never stack notices.
     */
    @Override
    public void showConnectionLostSnackbar() {
        if (this.connectionLostSnackbar == null) {
            Snackbar snackbar = Snackbar.make((ConstraintLayout) this.findCachedView(ViewIds.rootLayout), R.string.error_lost_connection, 0);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlueBlack));
            snackbar.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            this.connectionLostSnackbar = snackbar;
        }

        Snackbar snackbar = this.connectionLostSnackbar;
        if (snackbar != null && !snackbar.isShown()) {
            snackbar.show();
        }
    }

    /**
     * The dialog starts from the last name currently displayed. On save, the new last name is
     * paired with the first name read from the screen at that moment, so updateUserName always
     * receives both parts.
     */
    @Override
    public void showLastNameDialog() {
        ChangeLastNameDialog dialog = ChangeLastNameDialog.companion.newInstance(((TextView) this.findCachedView(ViewIds.tvLastName)).getText().toString());
        if (!dialog.isAdded()) {
            dialog.show(this.getSupportFragmentManager(), "LastNameDialogTag");
        }

        dialog.setSaveListener(new ValueChangeListener() {
            @Override
            public void onValueChanged(String newValue) {
                presenter.updateUserName(((TextView) PersonalDataActivity.this.findCachedView(ViewIds.tvFirstName)).getText().toString(), newValue);
            }
        });
    }

    /**
     * Shows the dialog with no isAdded check, under the same tag as the target-weight picker. Both
     * the weight and the unit flag chosen in the dialog go to saveWeight.
     */
    @Override
    public void showWeightPicker(double weight) {
        WeightPickerDialog dialog = WeightPickerDialog.Companion.newInstance(weight, 0);
        dialog.show(this.getSupportFragmentManager(), "WeightPickerDialogTag");
        dialog.setOnWeightChosenListener(new WeightChosenListener() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onWeightChosen(double weight, boolean isMetric) {
                presenter.saveWeight(weight, isMetric);
            }
        });
    }

    /**
     * Differs from showWeightPicker only in the second newInstance argument and in the save path.
     * The unit flag from the dialog is dropped, and only the number reaches saveTargetWeight.
     */
    @Override
    public void showTargetWeightPicker(double targetWeight) {
        WeightPickerDialog dialog = WeightPickerDialog.Companion.newInstance(targetWeight, 1);
        dialog.show(this.getSupportFragmentManager(), "WeightPickerDialogTag");
        dialog.setOnWeightChosenListener(new WeightChosenListener() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onWeightChosen(double targetWeight, boolean isMetric) {
                presenter.saveTargetWeight(targetWeight);
            }
        });
    }

    /**
     * Generic failure notice for profile updates, anchored on the root layout like the other error
     * Snackbars.
     */
    @Override
    public void showUnknownUpdateError() {
        Snackbar.make((ConstraintLayout) this.findCachedView(ViewIds.rootLayout), this.getString(R.string.manage_personal_data_update_unknown_error), 0).show();
    }

    /**
     * Uses the same string resource as showSaveError.
     */
    @Override
    public void showEmailServerError() {
        Snackbar.make((ConstraintLayout) this.findCachedView(ViewIds.rootLayout), this.getString(R.string.remove_personal_data_email_server_error), 0).show();
    }

    /**
     * Mirrors showLastNameDialog: the new first name is paired with the last name currently on
     * screen before updateUserName is called.
     */
    @Override
    public void showFirstNameDialog() {
        ChangeFirstNameDialog dialog = ChangeFirstNameDialog.Companion.newInstance(((TextView) this.findCachedView(ViewIds.tvFirstName)).getText().toString());
        if (!dialog.isAdded()) {
            dialog.show(this.getSupportFragmentManager(), "FirstNameDialogTag");
        }

        dialog.setListener(new ValueChangeListener() {
            @Override
            public void onValueChanged(String newValue) {
                presenter.updateUserName(newValue, ((TextView) PersonalDataActivity.this.findCachedView(ViewIds.tvLastName)).getText().toString());
            }
        });
    }

    /**
     * Only RESULT_OK (-1) from the LorroNo screen triggers a reload; other result codes for that
     * request are ignored. Every other request code goes to the login manager, whose registered
     * listeners include facebookCallback, so the Facebook login flow can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 911) {
            if (resultCode == -1) {
                this.presenter.refreshUser();
            }
        } else {
            this.getFacebookLoginManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The back transition runs after super.onBackPressed so it replaces the default exit animation
     * and mirrors the entrance pair.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    /**
     * The order matters. The layout must exist before any cached lookup. The login manager is read
     * only after injectPersonalData(this) has run, and it goes into LoginFlowModule together with
     * the fragment manager. The presenter comes from the resulting component.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_manage_personal_data);
        App.Companion app = App.companion;
        app.getApp().getViewModelComponent().injectPersonalData(this);
        ActivityInjector injector = app.getApp().getViewModelComponent();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        LoginManager loginManager = this.getFacebookLoginManager();
        this.personalDataComponent = injector.plus(new LoginFlowModule(this, fragmentManager, loginManager));
        this.presenter = this.personalDataComponent.getNutritionRepository();
        // The view is attached before refreshUser so that the results of the load have a view to
        // reach.
        this.presenter.attachView(this);
        this.presenter.refreshUser();
        // Registering the callback here pairs with removing it in onDestroy, so the manager never
        // keeps this activity's listener after the activity is gone.
        this.getFacebookLoginManager().addListener(this.facebookCallback);
        this.prepareEntranceTransition();
        this.bindClickListeners();
        PersonalDataActivity activity = this;
        ((Toolbar) this.findCachedView(ViewIds.toolbar)).setNavigationOnClickListener((v) -> {
            onToolbarBackClick(activity, v);
        });
        ((SwitchMultiButton) this.findCachedView(ViewIds.switchUnits)).setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index, String tabText) {
                presenter.setMeasurementPosition(index);
            }
        });
    }

    /**
     * The listener is removed before super.onDestroy, while the login manager field is still in
     * use by this instance.
     */
    @Override
    protected void onDestroy() {
        this.getFacebookLoginManager().removeListener(this.facebookCallback);
        super.onDestroy();
    }

    /**
     * Sends the user to onboarding as an unregistered start. The flags clear the current task, so
     * back navigation cannot return to this screen.
     */
    @Override
    public void openOnboarding() {
        Intent intent = OnboardingActivity.Companion.createIntent(this, ScreenSource.START_SCREEN_UNREGISTERED);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        this.startActivity(intent);
    }

    /**
     * Cancelling does nothing. On confirm, only the height number goes to saveHeight, and the unit
     * flag from the dialog is ignored.
     */
    @Override
    public void showHeightPicker(double height) {
        HeightPickerDialog dialog = HeightPickerDialog.Companion.newInstance(height);
        if (!dialog.isAdded()) {
            dialog.show(this.getSupportFragmentManager(), "HeightPickerDialogTag");
        }

        dialog.setListener(new HeightPickerListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(double resultHeight, boolean isMetric) {
                presenter.saveHeight(resultHeight);
            }
        });
    }

    /**
     * Returns the presenter assigned in onCreate, which is null before then.
     */
    @Override
    public BasePresenter<?> getPresenter() {
        return this.presenter;
    }

    @Override
    public void showNetworkError() {
        Snackbar.make((ConstraintLayout) this.findCachedView(ViewIds.rootLayout), this.getString(R.string.manage_personal_data_update_network_error), 0).show();
    }

    /**
     * true shows the progress bar and false hides it. There is no counter, so a single false hides
     * the bar even if several loads were started.
     */
    @Override
    public void showProgress(boolean mustBeShown) {
        if (mustBeShown) {
            ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds.progressBar);
            ViewExtensionsKt.show(progressBar);
        } else {
            ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds.progressBar);
            ViewExtensionsKt.hide(progressBar);
        }
    }

    /**
     * Logs out through the injected login manager. Any result of that logout reaches this screen
     * only through the listeners registered on the manager.
     */
    @Override
    public void logoutFacebook() {
        this.getFacebookLoginManager().logOut();
    }

    /**
     * Builds intents for this screen. The intent carries no extras, so everything shown comes from
     * the presenter's refreshUser call in onCreate.
     */
    public static final class IntentFactory {
        private IntentFactory() {
        }

        public final Intent newIntent(Context context) {
            return new Intent(context, PersonalDataActivity.class);
        }
    }
}
