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

    void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);

    void injectSubscriptionOnboarding(SubscriptionOnboardingFragment subscriptionOnboardingFragment);

    void injectSubscriptionUpsellContract(SubscriptionUpsellFragment subscriptionUpsellContract);

    void injectStart(StartFragment startFragment);

    void injectOnboardingFragment(OnboardingFragment onboardingFragment);

    void injectBmi(BmiFragment bmiFragment);

    void injectGoal(GoalFragment goalFragment);

    void injectCreatingPlan(CreatingPlanFragment creatingPlanFragment);

    void injectOnboardingPlace(OnboardingPlaceFragment onboardingPlaceFragment);

    void injectLorroNo(LorroNoFragment lorroNoFragment);

    void injectUserParams(UserParamsFragment userParamsFragment);

    void injectTimePicker(TimePickerFragment timePickerFragment);

    void injectOnboarding(OnboardingActivity onboardingActivity);

}
