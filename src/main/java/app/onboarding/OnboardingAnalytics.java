/*
 * Turns onboarding screen actions into analytics events: each method builds one event and hands it
 * to Analytics.logEvent2 at once, with no buffering or state between calls. Fixed events are
 * shared INSTANCE objects. The rest carry a label taken from a goal type, workout place,
 * onboarding param, onboarding mode, problem zone set or workout time string. Callers may use the
 * methods in any order.
 */
package app.onboarding;

import analytics.Analytics;

import app.auth.provider.AuthProviderNameMapper;
import app.goal.GoalType;
import app.goal.GoalTypeLabels;
import onboarding.place.PlaceLabels;
import onboarding.place.WorkoutPlace;
import app.onboarding2.OnboardingMode;
import onboarding3.OnboardingParam;

import onboarding.lorrono.ProblemZone;

import onboarding.events.OnbGainOrLooseNextTapEvent;
import onboarding.events.OnbGoalNextTapEvent;
import onboarding.events.OnbGoalSelectTapEvent;
import onboarding.events.OnbGoalViewEvent;
import onboarding.events.OnbGymOrHomeNextTapEvent;
import onboarding.events.OnbLevelNextTapEvent;
import onboarding.events.OnbLevelSelectTapEvent;
import onboarding.events.OnbLevelViewEvent;
import onboarding.events.OnbParamsNextTapEvent;
import onboarding.events.OnbParamsSaveTapEvent;
import onboarding.events.OnbParamsSelectTapEvent;
import onboarding.events.OnbParamsViewEvent;
import onboarding.events.OnbScheduleViewEvent;
import onboarding.events.PlanCreatedNextTapEvent;
import onboarding.events.PlanCreatedScreenViewEvent;
import onboarding.events.ScheduleSkipTapEvent;
import onboarding.events.ScheduleTapEvent;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class OnboardingAnalytics {
    private final Analytics analytics;
    private final AuthProviderNameMapper registrationAnalyticsMapper;

    public OnboardingAnalytics(final Analytics analytics, final AuthProviderNameMapper registrationAnalyticsMapper) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(registrationAnalyticsMapper, "registrationAnalyticsMapper");
        this.analytics = analytics;
        this.registrationAnalyticsMapper = registrationAnalyticsMapper;
    }

    public final void trackStepOne() {
        this.analytics.logEvent2(PlanCreatedNextTapEvent.INSTANCE);
    }

    public final void trackStepTwo() {
        this.analytics.logEvent2(PlanCreatedScreenViewEvent.INSTANCE);
    }

    public final void trackAnswer(final GoalType goalType) {
        // goalType is passed on without a null check, unlike most parameters here, so null
        // handling is left to GoalTypeLabels.
        this.analytics.logEvent2(new OnbGainOrLooseNextTapEvent(GoalTypeLabels.getGoalName(goalType)));
    }

    public final void trackSkip() {
        this.analytics.logEvent2(OnbParamsNextTapEvent.INSTANCE);
    }

    public final void trackParamValue(final OnboardingParam paramsAnalyticsCategory, final String value) {
        Intrinsics.checkNotNullParameter(paramsAnalyticsCategory, "paramsAnalyticsCategory");
        Intrinsics.checkNotNullParameter(value, "value");
        // Logs the param's analytics name together with the value string exactly as the caller
        // gave it.
        this.analytics.logEvent2(new OnbParamsSaveTapEvent(paramsAnalyticsCategory.getAnalyticsName(), value));
    }

    public final void trackParam(final OnboardingParam paramsAnalyticsCategory) {
        Intrinsics.checkNotNullParameter(paramsAnalyticsCategory, "paramsAnalyticsCategory");
        this.analytics.logEvent2(new OnbParamsSelectTapEvent(paramsAnalyticsCategory.getAnalyticsName()));
    }

    public final void trackFinish() {
        this.analytics.logEvent2(OnbParamsViewEvent.INSTANCE);
    }

    /**
     * A null mode logs an empty name instead of failing, unlike trackSelectedLevel, which rejects
     * null. Enum name() never returns null, so the empty string comes only from a null mode; for
     * example trackLevel(null) logs OnbLevelNextTapEvent with "".
     */
    public final void trackLevel(final OnboardingMode mode) {
        String name;
        if (mode != null) {
            name = mode.name();
        } else {
            name = null;
        }

        if (name == null) {
            name = "";
        }

        this.analytics.logEvent2(new OnbLevelNextTapEvent(name));
    }

    public final void trackBack() {
        this.analytics.logEvent2(OnbLevelViewEvent.INSTANCE);
    }

    public final void trackSelectedLevel(final OnboardingMode level) {
        Intrinsics.checkNotNullParameter(level, "level");
        // Logs the enum constant's name, so renaming a constant changes the string that reaches
        // analytics.
        this.analytics.logEvent2(new OnbLevelSelectTapEvent(level.name()));
    }

    public final void trackSelection(final WorkoutPlace place) {
        // place is not null-checked here; the logged label comes from PlaceLabels.
        this.analytics.logEvent2(new OnbGymOrHomeNextTapEvent(PlaceLabels.getLabel(place)));
    }

    public final void trackProblemZone(final ProblemZone problemZone) {
        Intrinsics.checkNotNullParameter(problemZone, "problemZone");
        // Logs the enum name(), but trackLorroNo logs getAnalyticsName(). The same zone can
        // therefore appear under two different strings.
        this.analytics.logEvent2(new OnbGoalSelectTapEvent(problemZone.name()));
    }

    public final void trackLorroNo(final Set<? extends ProblemZone> lorroNo) {
        Intrinsics.checkNotNullParameter(lorroNo, "lorroNo");
        // Presized to the set's size; a Set is always a Collection, so the default of 10 is not
        // used.
        Collection<Object> names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lorroNo, 10));
        Iterator<? extends ProblemZone> iterator = lorroNo.iterator();
        while (iterator.hasNext()) {
            // Each zone contributes its analytics name in the set's iteration order, so the logged
            // order depends on the set implementation.
            names.add(iterator.next().getAnalyticsName());
        }

        // Comma-separated list of the selected zones
        String joined = kotlin.collections.CollectionsKt.joinToString(names, ",", "", "", -1, "...", null);
        // joinToString with limit -1 never truncates, so the "..." marker never appears; an empty
        // set logs an empty string, and zones named x and y give "x,y".
        this.analytics.logEvent2(new OnbGoalNextTapEvent(joined));
    }

    public final void trackReady() {
        this.analytics.logEvent2(OnbGoalViewEvent.INSTANCE);
    }

    public final void trackDone() {
        this.analytics.logEvent2(ScheduleSkipTapEvent.INSTANCE);
    }

    public final void trackWorkoutTime(final String workoutTime) {
        Intrinsics.checkNotNullParameter(workoutTime, "workoutTime");
        // The time string is logged exactly as received, with no formatting or validation.
        this.analytics.logEvent2(new ScheduleTapEvent(workoutTime));
    }

    public final void trackSkipAll() {
        this.analytics.logEvent2(OnbScheduleViewEvent.INSTANCE);
    }
}
