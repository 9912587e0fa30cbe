/*
 * Logs profile and sign-up analytics events through Analytics.logEvent2, one event per call. Calls
 * without arguments send a shared singleton event instance, and calls with arguments build a new
 * event. trackAuthProvider first turns the auth outcome into a provider name through the mapper.
 */
package profile;

import analytics.Analytics;

import analytics3.ProfileElementTapEvent;
import analytics3.ProfileParamsSaveTapEvent;
import analytics3.ProfileReachedGoalViewEvent;
import analytics3.ProfileScreenViewEvent;
import analytics3.ProfileTrackWeightDateTapEvent;
import analytics3.ProfileTrackWeightSaveTapEvent;
import analytics3.ProfileTrackWeightTapEvent;
import analytics3.SignUpTapEvent;

import app.auth.provider.AuthProviderNameMapper;

import app.model.state.Outcome;

import onboarding3.OnboardingParam;

public final class RegistrationAnalyticsTracker {
    private final Analytics analytics;
    private final AuthProviderNameMapper registrationAnalyticsMapper;

    public RegistrationAnalyticsTracker(Analytics analytics, AuthProviderNameMapper registrationAnalyticsMapper) {
        this.analytics = analytics;
        this.registrationAnalyticsMapper = registrationAnalyticsMapper;
    }

    public final void trackStart() {
        // Sends the shared ProfileReachedGoalViewEvent instance.
        this.analytics.logEvent2(ProfileReachedGoalViewEvent.instance);
    }

    public final void trackParamsCategory(OnboardingParam paramsAnalyticsCategory) {
        // The event carries only the param's name. trackParamsValue sends the name together with
        // the chosen value.
        this.analytics.logEvent2(new ProfileElementTapEvent(paramsAnalyticsCategory.getName()));
    }

    public final void trackParamsValue(OnboardingParam paramsAnalyticsCategory, String value) {
        this.analytics.logEvent2(new ProfileParamsSaveTapEvent(paramsAnalyticsCategory.getName(), value));
    }

    public final void trackCompleted() {
        this.analytics.logEvent2(ProfileScreenViewEvent.instance);
    }

    public final void trackSkipped() {
        // Sends the shared ProfileTrackWeightTapEvent instance.
        this.analytics.logEvent2(ProfileTrackWeightTapEvent.instance);
    }


    public final void trackAuthProvider(Outcome authProvider) {
        // The mapper decides the provider name that SignUpTapEvent carries.
        String providerName = registrationAnalyticsMapper.mapAuthProviderToName(authProvider);
        SignUpTapEvent signUpEvent = new SignUpTapEvent(providerName);
        analytics.logEvent2(signUpEvent);
    }


    public final void trackDate(String date) {
        this.analytics.logEvent2(new ProfileTrackWeightDateTapEvent(date));
    }


    public final void trackValue(String value) {
        // The value goes into the event exactly as given, with no parsing or formatting.
        this.analytics.logEvent2(new ProfileTrackWeightSaveTapEvent(value));
    }



    /** The profile with its weight history is on screen. */
    public final void trackHistoryScreenShown() {
        // Sends the same ProfileScreenViewEvent as trackCompleted, so analytics cannot tell these
        // two calls apart.
        trackCompleted();
    }
}
