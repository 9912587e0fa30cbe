/*
 * Root of the app's component graph: it fills in the App and the debug panel, exposes user and
 * network components, and opens the splash, onboarding and activity injectors. The onboarding and
 * activity injectors are built from the factories or modules passed in. FeatureComponent and
 * RepositoryProvider are in turn obtained from the ActivityInjector.
 */
package app.di;

import app.components.NetworkComponent;
import app.components.UserComponent;
import app.di2.SchedulerModule;
import app.di3.ExtractorModule;
import app.di3.RepositoryModule;
import app.provider.DefaultConfigFactory;
import app.provider.ServiceFactory;
import com.jalvivo.bettermen.presentation.App;
import debugpanel.DebugPanelFragment;

public interface AppComponent {

    void inject(final App application);

    /**
     * Takes the debug panel screen itself. The default inject(DebugPanelFragment) below forwards
     * here, so both names do the same.
     */
    void setCrashReporter(final DebugPanelFragment debugPanelFragment);

    UserComponent getUserComponent();

    NetworkComponent getNetworkComponent();

    SplashInjector getSplashComponent();

    /**
     * Takes the service and default-config factories the onboarding injector is built with.
     */
    OnboardingInjector getOnboardingInjector(final ServiceFactory serviceFactory,
            final DefaultConfigFactory defaultConfigFactory);

    ActivityInjector getActivityInjector(final ExtractorModule extractorModule, final SchedulerModule schedulerModule,
            final RepositoryModule repositoryModule);

    /**
     * Screens that reach the graph through the root component; each goes on to the injector that
     * serves it.
     */
    void inject(final currentworkout.CurrentWorkoutFragment currentWorkoutFragment);

    void inject(final app.programs.ProgramListFragment programListFragment);

    void inject(final app.food.menu.FoodMenuFragment foodMenuFragment);

    void inject(final app.start.StartFragment startFragment);

    /**
     * Takes the app.subscription2 SubscriptionUpsellFragment, the same class OnboardingInjector
     * takes, not ActivityInjector's app.subscription3 one.
     */
    void inject(final app.subscription2.SubscriptionUpsellFragment subscriptionUpsellFragment);

    void inject(final app.weight.date.WeightDateFragment weightDateFragment);

    void inject(final workout.WorkoutFinishFragment workoutFinishFragment);

    void inject(final com.jalvivo.bettermen.presentation.view.info.InfoActivity infoActivity);

    void inject(final com.jalvivo.bettermen.presentation.view.subscription.forsale.SubscriptionActivity subscriptionActivity);

    void inject(final com.jalvivo.bettermen.presentation.view.subscription.expired.ExpiredSubscriptionActivity expiredSubscriptionActivity);

    void inject(final com.jalvivo.bettermen.presentation.view.subscription.congrats.CongratsActivity congratsActivity);

    void inject(final app.jalbenix.ExerciseFragment exerciseFragment);

    void inject(final app.session2.TimePickerFragment timePickerFragment);

    void inject(final onboarding.SubscriptionOnboardingFragment subscriptionOnboardingFragment);

    void inject(final demo.DemoExerciseFragment demoExerciseFragment);

    default void inject(final DebugPanelFragment debugPanelFragment) {
        setCrashReporter(debugPanelFragment);
    }
}
