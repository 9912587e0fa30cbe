/*
 * Logs analytics events for taps on the login screen, choosing between two event families by
 * whether the screen was reached from onboarding. The provider name mapper turns an Outcome into
 * the name carried by the login tap event.
 */
package app.login2;

import analytics.Analytics;

import analytics2.AnalyticsEvent;

import app.auth.provider.AuthProviderNameMapper;
import app.model.state.Outcome;

import onboarding.events.LoginTapEvent;
import onboarding.events.SignUpLoginTapEvent;

import registration.RegistrationSource;

import kotlin.jvm.internal.Intrinsics;

public final class AuthScreenTracker {
    private final AuthProviderNameMapper mapper;
    private final Analytics analytics;

    public AuthScreenTracker(Analytics analytics, AuthProviderNameMapper mapper) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.analytics = analytics;
        this.mapper = mapper;
    }

    public final void trackScreenSource(RegistrationSource registrationSource) {
        Intrinsics.checkNotNullParameter(registrationSource, "screenSource");
        // ONBOARDING gets the onboarding singleton; every other source, PROFILE included, gets the
        // analytics3 singleton.
        AnalyticsEvent logTapEvent =
                registrationSource == RegistrationSource.ONBOARDING ?
                        SignUpLoginTapEvent.INSTANCE : analytics3.SignUpLoginTapEvent.instance;
        analytics.logEvent(logTapEvent);
    }

    public final void trackAuthScreen(RegistrationSource screenSource, Outcome authProvider) {
        Intrinsics.checkNotNullParameter(screenSource, "screenSource");
        Intrinsics.checkNotNullParameter(authProvider, "authProvider");
        // The provider name comes from the mapper in either branch; only the event class depends
        // on the source.
        analytics.logEvent(screenSource == RegistrationSource.ONBOARDING
                ? new LoginTapEvent(mapper.mapAuthProviderToName(authProvider))
                : new analytics3.LoginTapEvent(mapper.mapAuthProviderToName(authProvider)));
    }
}
