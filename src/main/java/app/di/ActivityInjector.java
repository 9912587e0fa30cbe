/*
 * Declares the entry points that fill in the dependencies of the app's activities, dialogs,
 * fragments, a push messaging service and a segmentation job; the interface itself is obtained
 * from AppComponent.getActivityInjector, which takes extractor, scheduler and repository modules.
 * Most entry points are inject overloads, so the one used is picked at compile time from the
 * argument's static type. It also hands out two child scopes: a FeatureComponent built from a
 * PlayerModule and a RepositoryProvider built from a LoginFlowModule. The default methods only
 * forward to abstract ones, so implementors supply just the abstract methods.
 */
package app.di;

import app.analytics.ThankYouDialog;
import app.di3.LoginFlowModule;
import app.di3.PlayerModule;
import app.feedback.MakeAppBetterDialog;
import app.firstname.ChangeFirstNameDialog;
import app.main.presenter.ProfileTooltipFragment;
import app.player.PlayerFragment;
import app.programcard.ProgramCardFragment;
import app.programs.ProgramListFragment;
import app.rating.RateAppDialog;
import app.statistics.StatisticsFragment;
import app.subscription3.SubscriptionUpsellFragment;
import app.weight.date.WeightDateFragment;
import app.weight.picker.WeightPickerDialog;
import app.workout.active.RestTimerFragment;
import app.zensator.CongratsFragment;
import app.workouts.WorkoutListFragment;
import com.jalvivo.bettermen.presentation.core.jobs.SegmentationJob;
import com.jalvivo.bettermen.presentation.services.PushMessagingService;
import com.jalvivo.bettermen.presentation.view.auth.email.congrats.RegistrationCongratsActivity;
import com.jalvivo.bettermen.presentation.view.auth.email.login.LoginActivity;
import com.jalvivo.bettermen.presentation.view.auth.email.password.reset.ResetPasswordActivity;
import com.jalvivo.bettermen.presentation.view.auth.email.password.sent.PasswordSentActivity;
import com.jalvivo.bettermen.presentation.view.auth.email.registration.EmailRegistrationActivity;
import com.jalvivo.bettermen.presentation.view.exercises.ExercisesActivity;
import com.jalvivo.bettermen.presentation.view.food.details.DishDetailsActivity;
import com.jalvivo.bettermen.presentation.view.info.InfoActivity;
import com.jalvivo.bettermen.presentation.view.invite.InviteFriendsActivity;
import com.jalvivo.bettermen.presentation.view.main.MainActivity;
import com.jalvivo.bettermen.presentation.view.profile.congrats.WeightCongratsActivity;
import com.jalvivo.bettermen.presentation.view.profile.history.WeightHistoryActivity;
import com.jalvivo.bettermen.presentation.view.profile.history.edit.EditWeightEntryActivity;
import com.jalvivo.bettermen.presentation.view.scheduling.SchedulingActivity;
import com.jalvivo.bettermen.presentation.view.settings.SettingsActivity;
import com.jalvivo.bettermen.presentation.view.settings.personal.PersonalDataActivity;
import com.jalvivo.bettermen.presentation.view.settings.personal.zones.LorroNoActivity;
import com.jalvivo.bettermen.presentation.view.subscription.congrats.CongratsActivity;
import com.jalvivo.bettermen.presentation.view.subscription.expired.ExpiredSubscriptionActivity;
import com.jalvivo.bettermen.presentation.view.subscription.forsale.SubscriptionActivity;
import com.jalvivo.bettermen.presentation.view.subscription.management.SubscriptionManagementActivity;
import com.jalvivo.bettermen.presentation.view.update.hard.HardUpdateActivity;
import com.jalvivo.bettermen.presentation.view.update.policy.AcceptPolicyActivity;
import com.jalvivo.bettermen.presentation.view.webview.WebViewActivity;
import com.jalvivo.bettermen.presentation.view.workouts.active.ActiveWorkoutActivity;
import com.jalvivo.bettermen.presentation.view.workouts.active.countdown.CountdownActivity;
import com.jalvivo.bettermen.presentation.view.workouts.demo.DemoWorkoutActivity;
import com.jalvivo.bettermen.presentation.view.workouts.demo.finish.DemoFinishActivity;
import com.jalvivo.bettermen.presentation.view.workouts.list.WorkoutsActivity;

import currentworkout.CurrentWorkoutFragment;

import lastname.ChangeLastNameDialog;

import profile.WeightProfileFragment;

import scheduling.TimeSelectorDialogFragment;

import subscription.SubscriptionFragment;

import ui.activity.ActivityPickerDialog;

import ui.heightpicker.HeightPickerDialog;

import weightedit.WeightEditFragment;

import workout.WorkoutFinishFragment;

import workout.demo.DemoWorkoutFragment;

public interface ActivityInjector {

    /**
     * Activity
     */

    void inject(final ResetPasswordActivity activity);

    /**
     * Every inject overload is chosen by the declared type of the argument, not its runtime class.
     * A subclass of a listed type with no overload of its own falls to the most specific listed
     * supertype.
     */
    void inject(final PasswordSentActivity activity);

    void inject(final EditWeightEntryActivity activity);

    void inject(final WeightHistoryActivity activity);

    void inject(final WeightCongratsActivity activity);

    void inject(final EmailRegistrationActivity activity);

    void inject(final AcceptPolicyActivity activity);

    void inject(final RegistrationCongratsActivity activity);

    void inject(final WorkoutsActivity activity);

    void inject(final CountdownActivity activity);

    void inject(final DemoWorkoutActivity demoWorkoutActivity);

    void inject(final DemoFinishActivity demoFinishActivity);

    void inject(final ActiveWorkoutActivity activeWorkoutActivity);

    void inject(final LoginActivity loginActivity);

    void inject(final SchedulingActivity schedulingActivity);

    void inject(final LorroNoActivity lorroNoActivity);

    void inject(final MainActivity mainActivity);

    /**
     * Listed under the activity heading but takes a messaging service; overload selection works
     * the same for any parameter type.
     */
    void inject(final PushMessagingService pushMessagingService);

    void inject(final SubscriptionManagementActivity subscriptionManagementActivity);

    void inject(final DishDetailsActivity dishDetailsActivity);

    void inject(final ExercisesActivity exercisesActivity);

    void inject(final SubscriptionActivity subscriptionActivity);

    void inject(final HardUpdateActivity hardUpdateActivity);

    void inject(final CongratsActivity congratsActivity);

    void inject(final InviteFriendsActivity inviteFriendsActivity);

    void inject(final PersonalDataActivity personalDataActivity);

    void inject(final SettingsActivity settingsActivity);

    void inject(final InfoActivity infoActivity);

    void inject(final WebViewActivity webViewActivity);

    void inject(final ExpiredSubscriptionActivity expiredSubscriptionActivity);

    /**
     * Dialog
     */

    void inject(final ChangeFirstNameDialog changeFirstNameDialog);

    /**
     * ChangeLastNameDialog comes from the lastname package, while its first-name counterpart comes
     * from app.firstname.
     */
    void inject(final ChangeLastNameDialog changeLastNameDialog);

    /**
     * TimeSelectorDialogFragment is the class from the scheduling package.
     */
    void inject(final TimeSelectorDialogFragment timeSelectorDialogFragment);

    void inject(final RateAppDialog rateAppDialog);

    void inject(final MakeAppBetterDialog makeAppBetterDialog);


    /**
     * Fragment
     */

    void inject(final DemoWorkoutFragment demoWorkoutFragment);

    /**
     * ProgramListFragment also has an inject method on AppComponent. Both entry points accept it,
     * and which one runs depends on the component the caller holds.
     */
    void inject(final ProgramListFragment programListFragment);

    void inject(final WorkoutFinishFragment workoutFinishFragment);

    /**
     * Same CurrentWorkoutFragment type as AppComponent's inject overload, so it too has two
     * possible entry points.
     */
    void inject(final CurrentWorkoutFragment currentWorkoutFragment);

    void inject(final WeightProfileFragment weightProfileFragment);

    void inject(final ProfileTooltipFragment profileTooltipFragment);

    /**
     * SubscriptionFragment here is subscription.SubscriptionFragment, not the app.subscription
     * class taken by OnboardingInjector.injectSubscriptionFragment.
     */
    void inject(final SubscriptionFragment subscriptionFragment);

    void inject(final WeightDateFragment weightDateFragment);

    void inject(final WeightEditFragment weightEditFragment);

    void inject(final RestTimerFragment restTimerFragment);

    void inject(final StatisticsFragment statisticsFragment);

    /**
     * This SubscriptionUpsellFragment is the app.subscription3 class. AppComponent and
     * OnboardingInjector take the distinct app.subscription2 class of the same simple name, so an
     * instance of one does not compile against the other's overload.
     */
    void inject(final SubscriptionUpsellFragment subscriptionUpsellFragment);

    void inject(final CongratsFragment congratsFragment);

    void inject(final ThankYouDialog thankYouDialog);

    void inject(final ProgramCardFragment programCardFragment);

    /**
     * Other
     */

    FeatureComponent getFeatureComponent(final PlayerModule playerModule);

    /**
     * The only entry point for SegmentationJob; injectSegmentationJob below forwards here.
     */
    void inject(final SegmentationJob segmentationJob);

    /**
     * Has its own name rather than an inject overload, so calls for PlayerFragment must use this
     * name.
     */
    void injectPlayerFragment(final PlayerFragment playerFragment);

    /**
     * WorkoutListFragment is likewise reached only through this name.
     */
    void injectWorkoutFragment(final WorkoutListFragment workoutListFragment);

    void inject(final ActivityPickerDialog dialog);

    void inject(final HeightPickerDialog dialog);

    /**
     * Builds a RepositoryProvider scope from the given LoginFlowModule; plus below is a second
     * name for the same call.
     */
    RepositoryProvider getRepositoryProvider(final LoginFlowModule loginFlowModule);

    void inject(final WeightPickerDialog dialog);

    /**
     * Named alias for inject(SegmentationJob). It adds no work, so either name gives the same
     * result.
     */
    default void injectSegmentationJob(final SegmentationJob segmentationJob) {
        inject(segmentationJob);
    }

    /**
     * Uses the same pattern for PersonalDataActivity and forwards to its inject overload.
     */
    default void injectPersonalData(final PersonalDataActivity personalDataActivity) {
        inject(personalDataActivity);
    }

    /**
     * Returns exactly what getRepositoryProvider returns for the same module, so callers may use
     * either name.
     */
    default RepositoryProvider plus(final LoginFlowModule loginFlowModule) {
        return getRepositoryProvider(loginFlowModule);
    }

    /**
     * DailyMenuFragment is named by its full food package path, as it has no import.
     */
    void inject(final food.DailyMenuFragment dailyMenuFragment);

    /**
     * FoodMenuFragment is also accepted by AppComponent.inject, giving it two entry points.
     */
    void inject(final app.food.menu.FoodMenuFragment foodMenuFragment);
}
