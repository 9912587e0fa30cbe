/*
 * A closed set of onboarding parameter keys. The abstract base holds a fixed string name. Each
 * nested final subclass has a private constructor and one INSTANCE, so callers pass these
 * singletons around; the presenter hands them to analytics through trackParam and trackParamValue.
 * Because the base constructor is private, only classes nested in this file can extend it.
 */
package onboarding3;

public abstract class OnboardingParam {
    private final String name;

    /**
     * Private, so subclasses must be nested here. The name is set once and never changes.
     */
    private OnboardingParam(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    /** The name that onboarding analytics log for this parameter. */
    public final String getAnalyticsName() {
        // Delegates to getName, so both names are the same string, e.g. "height" for HeightParam.
        return getName();
    }

    public static final class HeightParam extends OnboardingParam {
        /**
         * The only instance, since the constructor is private. Code that receives one of these
         * params can compare by identity.
         */
        public static final HeightParam INSTANCE = new HeightParam();

        private HeightParam() {
            super("height");
        }
    }

    public static final class CurrentWeightParam extends OnboardingParam {
        public static final CurrentWeightParam INSTANCE = new CurrentWeightParam();

        private CurrentWeightParam() {
            super("current_weight");
        }
    }

    public static final class TargetWeightParam extends OnboardingParam {
        public static final TargetWeightParam INSTANCE = new TargetWeightParam();

        private TargetWeightParam() {
            super("target_weight");
        }
    }

    public static final class FoodPreferenceParam extends OnboardingParam {
        public static final FoodPreferenceParam INSTANCE = new FoodPreferenceParam();

        private FoodPreferenceParam() {
            super("food_preference");
        }
    }

    public static final class ProblemAreasParam extends OnboardingParam {
        public static final ProblemAreasParam INSTANCE = new ProblemAreasParam();

        private ProblemAreasParam() {
            super("problem_areas");
        }
    }

    public static final class PhysicalActivityParam extends OnboardingParam {
        public static final PhysicalActivityParam INSTANCE = new PhysicalActivityParam();

        private PhysicalActivityParam() {
            super("physical_activity");
        }
    }

    // The profile's Facebook row (UserProfilePresenter.showFacebookDialog).
    public static final class FacebookParam extends OnboardingParam {
        public static final FacebookParam INSTANCE = new FacebookParam();

        private FacebookParam() {
            super("facebook");
        }
    }
}
