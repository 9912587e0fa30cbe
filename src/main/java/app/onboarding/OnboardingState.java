/*
 * Holds what onboarding gathers: plan period, subscription flag, chosen segments, goal, workout
 * place, scheduled time, prices and an attempt count. OnboardingPresenter reads and writes it,
 * SubscriptionResultHandler sets its subscription flag, and reset returns every instance field to
 * its starting value when the presenter unbinds. The class-wide default exposed by the companion
 * is computed once and is not touched by reset.
 */
package app.onboarding;

import app.billing3.PlanPeriod;
import app.goal.GoalType;
import app.onboarding2.OnboardingMode;
import onboarding.place.WorkoutPlace;
import onboarding.lorrono.ProblemZone;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Set;

public final class OnboardingState {
    /**
     * Set once in the static initializer and returned by both companion getters.
     */
    private static final double DEFAULT_DISCOUNT;
    public static final Companion companion = new Companion(null);
    private OnboardingMode currentSubscription;
    private double discountPercent;
    private boolean startScreenShown;
    private long scheduledTime;
    /**
     * Stays MONTHLY until the presenter stores a period converted from the upsell config; reset
     * restores MONTHLY.
     */
    private PlanPeriod subscriptionPeriod = PlanPeriod.MONTHLY;
    private WorkoutPlace pushConfig;
    private boolean subscriptionActive;
    private double yearlyPrice;
    private GoalType userProfile;
    /**
     * Starts as an empty mutable set. getSegments hands out this same object, so changes through
     * it alter the state until setSegments or reset swaps in another set.
     */
    private Set<? extends ProblemZone> segments = new HashSet();
    private double monthlyPrice;
    /**
     * Cleared to 0 by reset along with the prices and scheduled time.
     */
    private int attemptCount;

    static {
        app.common.MeasurementMath measurementMath = app.common.MeasurementMath.instance;

        DEFAULT_DISCOUNT = measurementMath.applyTwentyPercentReduction(90.0d);
    }

    public final double getYearlyPrice() {
        return this.yearlyPrice;
    }

    public final void setYearlyPrice(double d) {
        this.yearlyPrice = d;
    }

    public final double getMonthlyPrice() {
        return this.monthlyPrice;
    }

    public final void setMonthlyPrice(double d) {
        this.monthlyPrice = d;
    }

    public final double getDiscountPercent() {
        return this.discountPercent;
    }

    public final void setDiscountPercent(double d) {
        this.discountPercent = d;
    }

    public final long getScheduledTime() {
        return this.scheduledTime;
    }

    public final void setScheduledTime(long j) {
        this.scheduledTime = j;
    }

    public final GoalType getUserProfile() {
        return this.userProfile;
    }

    public final void setUserProfile(GoalType goalType) {
        this.userProfile = goalType;
    }

    public final WorkoutPlace getPushConfig() {
        return this.pushConfig;
    }

    public final void setPushConfig(WorkoutPlace workoutPlace) {
        this.pushConfig = workoutPlace;
    }

    public final boolean isStartScreenShown() {
        return this.startScreenShown;
    }

    public final void setStartScreenShown(boolean z) {
        this.startScreenShown = z;
    }

    public final int getAttemptCount() {
        return this.attemptCount;
    }

    public final void setAttemptCount(int i) {
        this.attemptCount = i;
    }

    public final OnboardingMode getCurrentSubscription() {
        return this.currentSubscription;
    }

    public final void setCurrentSubscription(OnboardingMode onboardingMode) {
        this.currentSubscription = onboardingMode;
    }

    /**
     * An unchecked cast from the wildcard type that returns the stored reference, not a copy.
     */
    public final Set<ProblemZone> getSegments() {
        return (Set<ProblemZone>) this.segments;
    }

    public final void setSegments(Set<? extends ProblemZone> set) {
        // Rejecting null keeps segments non-null for callers such as showSegments.
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.segments = set;
    }

    public final boolean isSubscriptionActive() {
        return this.subscriptionActive;
    }

    public final void setSubscriptionActive(boolean z) {
        this.subscriptionActive = z;
    }

    public final PlanPeriod getSubscriptionPeriod() {
        return this.subscriptionPeriod;
    }

    public final void setSubscriptionPeriod(PlanPeriod planPeriod) {
        Intrinsics.checkNotNullParameter(planPeriod, "<set-?>");
        this.subscriptionPeriod = planPeriod;
    }

    /**
     * Instance fields return to their initializer values. segments gets a new HashSet instead of
     * clearing the old one, so a set previously returned by getSegments keeps its elements.
     */
    public final void reset() {
        this.subscriptionActive = false;
        this.startScreenShown = false;
        this.discountPercent = 0.0d;
        this.monthlyPrice = 0.0d;
        this.yearlyPrice = 0.0d;
        this.scheduledTime = 0L;
        this.attemptCount = 0;
        this.currentSubscription = null;
        this.segments = new HashSet();
        this.userProfile = null;
        this.pushConfig = null;
        this.subscriptionPeriod = PlanPeriod.MONTHLY;
    }

    /**
     * Reached through the public companion field for getDefaultDiscount, or statically for
     * getDefaultTargetWeight; both return the same value.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final double getDefaultDiscount() {
            return OnboardingState.DEFAULT_DISCOUNT;
        }

        // The name UserParamsPresenter reads the same default by (90 kg less twenty percent).
        public static double getDefaultTargetWeight() {
            return OnboardingState.DEFAULT_DISCOUNT;
        }
    }
}
