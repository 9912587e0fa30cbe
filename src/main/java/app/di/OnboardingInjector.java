/*
 * Fills in the onboarding activity and its screens: start, goal, BMI, place, user parameters, time
 * picker, plan creation and subscription offers. Callers may use either the named abstract methods
 * or the inject overloads, which forward one to one. Two extra aliases, injectBmiFragment and
 * injectCreatingPlanFragment, forward to the same targets.
 */
package app.di;

import app.goal.GoalFragment;
import app.onboarding2.OnboardingFragment;
import app.session2.TimePickerFragment;
import app.start.StartFragment;
import app.subscription.SubscriptionFragment;
import app.subscription2.SubscriptionUpsellFragment;
import com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity;
import onboarding.SubscriptionOnboardingFragment;
import onboarding.place.OnboardingPlaceFragment;
import onboarding.lorrono.LorroNoFragment;
import onboarding2.BmiFragment;
import onboarding2.CreatingPlanFragment;
import onboarding3.UserParamsFragment;

/**
 * Obtained from AppComponent.getOnboardingInjector, which takes a ServiceFactory and a
 * DefaultConfigFactory. Every method has its own name, so the target type is never picked by
 * overload resolution, and a subclass passed as a supertype still reaches the named method.
 */
public interface OnboardingInjector {

    /**
     * Takes app.subscription.SubscriptionFragment, a different class from the
     * subscription.SubscriptionFragment that ActivityInjector takes.
     */
    void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);

    void injectSubscriptionOnboarding(SubscriptionOnboardingFragment subscriptionOnboardingFragment);

    /**
     * The parameter is named as a contract, but its type is the app.subscription2
     * SubscriptionUpsellFragment class.
     */
    void injectSubscriptionUpsellContract(SubscriptionUpsellFragment subscriptionUpsellContract);

    void injectStart(StartFragment startFragment);

    void injectOnboardingFragment(OnboardingFragment onboardingFragment);

    void injectBmi(BmiFragment bmiFragment);

    void injectGoal(GoalFragment goalFragment);

    void injectCreatingPlan(CreatingPlanFragment creatingPlanFragment);

    void injectOnboardingPlace(OnboardingPlaceFragment onboardingPlaceFragment);

    void injectLorroNo(LorroNoFragment lorroNoFragment);

    void injectUserParams(UserParamsFragment userParamsFragment);

    /**
     * TimePickerFragment from app.session2 is also accepted by AppComponent.inject.
     */
    void injectTimePicker(TimePickerFragment timePickerFragment);

    void injectOnboarding(OnboardingActivity onboardingActivity);

    /**
     * Each overload here forwards to its named method with no other work, so inject(x) and the
     * matching named call have the same effect.
     */
    default void inject(SubscriptionFragment subscriptionFragment) {
        injectSubscriptionFragment(subscriptionFragment);
    }

    default void inject(SubscriptionOnboardingFragment subscriptionOnboardingFragment) {
        injectSubscriptionOnboarding(subscriptionOnboardingFragment);
    }

    default void inject(SubscriptionUpsellFragment subscriptionUpsellContract) {
        injectSubscriptionUpsellContract(subscriptionUpsellContract);
    }

    default void inject(StartFragment startFragment) {
        injectStart(startFragment);
    }

    default void inject(OnboardingFragment onboardingFragment) {
        injectOnboardingFragment(onboardingFragment);
    }

    default void inject(BmiFragment bmiFragment) {
        injectBmi(bmiFragment);
    }

    /**
     * Second name for injectBmi, the same as inject(BmiFragment); all three routes end in the one
     * abstract method.
     */
    default void injectBmiFragment(BmiFragment bmiFragment) {
        injectBmi(bmiFragment);
    }

    default void inject(GoalFragment goalFragment) {
        injectGoal(goalFragment);
    }

    default void inject(CreatingPlanFragment creatingPlanFragment) {
        injectCreatingPlan(creatingPlanFragment);
    }

    /**
     * Alias with the same role for injectCreatingPlan.
     */
    default void injectCreatingPlanFragment(CreatingPlanFragment creatingPlanFragment) {
        injectCreatingPlan(creatingPlanFragment);
    }

    default void inject(OnboardingPlaceFragment onboardingPlaceFragment) {
        injectOnboardingPlace(onboardingPlaceFragment);
    }

    default void inject(LorroNoFragment lorroNoFragment) {
        injectLorroNo(lorroNoFragment);
    }

    default void inject(UserParamsFragment userParamsFragment) {
        injectUserParams(userParamsFragment);
    }

    default void inject(TimePickerFragment timePickerFragment) {
        injectTimePicker(timePickerFragment);
    }

    /**
     * The only activity in this injector; every other target is a fragment.
     */
    default void inject(OnboardingActivity onboardingActivity) {
        injectOnboarding(onboardingActivity);
    }
}
