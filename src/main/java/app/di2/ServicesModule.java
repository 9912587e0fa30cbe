/*
 * Builds analytics, purchase-reporting and lifecycle services. Two methods return shared library
 * instances from Amplitude.getInstance and FirebaseAnalytics.getInstance after asserting they are
 * non-null, one asks AppEventsLogger for a new logger, and the rest check any arguments and then
 * construct new app objects. The AnalyticsController type made by provideAnalyticsController is
 * also a parameter of provideTermsObserver.
 */
package app.di2;

import analytics.Analytics;

import android.content.Context;

import com.jalvivo.bettermen.presentation.core.lifecycle.TermsObserverImpl;
import com.google.firebase.analytics.FirebaseAnalytics;

import purchase.RemoteConfigSendUseCase;

import network.NetworkStatus;

import app.activity.ActivityObserver;

import payment.PaymentCallback;
import payment.PaymentResultLogger;

import app.paywall.PaywallAnalyticsMapper;
import app.paywall.PaywallEventMapper;

import app.prefs.AppPreferences;

import app.billing5.BasePurchaseUseCase;

import app.segment.sync.SegmentSyncer;
import app.segment.sync.SubscriptionSegmentSyncer;

import tracking.AnalyticsController;
import app.attribution.AttributionTracker;

import auth.segment.UserSegmentTask;

import kotlin.jvm.internal.Intrinsics;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Amplitude;
import com.facebook.appevents.AppEventsLogger;

public final class ServicesModule {
    public final AmplitudeClient provideFirebaseInstance() {
        // Returns Amplitude's shared default client; the Kotlin guard throws if the library ever
        // returns null.
        AmplitudeClient instance = Amplitude.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return instance;
    }


    public final AnalyticsController provideAnalyticsController(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        return new AttributionTracker(analytics);
    }


    public final AppEventsLogger provideDataStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call asks the Facebook SDK for a fresh logger bound to the given context, so
        // callers do not share one.
        return AppEventsLogger.Companion.newLogger(context);
    }


    public final FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // FirebaseAnalytics.getInstance returns one process-wide instance, so repeated calls hand
        // back the same object.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
        return instance;
    }


    public final PaywallEventMapper provideTimeProvider() {
        // Takes no inputs and returns a new PaywallAnalyticsMapper on each call.
        return new PaywallAnalyticsMapper();
    }


    public final PaymentCallback provideConnectivityController(NetworkStatus connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        return new PaymentResultLogger(connectivityManager);
    }


    /**
     * Pairs the subscription validation use case with the new-user segment task in a
     * SubscriptionSegmentSyncer.
     */
    public final SegmentSyncer provideSubscriptionValidator(BasePurchaseUseCase validateSubscriptionUseCase, UserSegmentTask sendNewUserSegmentUseCase) {
        Intrinsics.checkNotNullParameter(validateSubscriptionUseCase, "validateSubscriptionUseCase");
        Intrinsics.checkNotNullParameter(sendNewUserSegmentUseCase, "sendNewUserSegmentUseCase");
        return new SubscriptionSegmentSyncer(validateSubscriptionUseCase, sendNewUserSegmentUseCase);
    }


    /**
     * Takes an AnalyticsController, the type provideAnalyticsController produces, together with
     * preferences and the remote-config use case, and wraps them in a TermsObserverImpl.
     */
    public final ActivityObserver provideTermsObserver(AppPreferences preference, RemoteConfigSendUseCase useCase, AnalyticsController analyticsController) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(analyticsController, "analyticsController");
        return new TermsObserverImpl(preference, useCase, analyticsController);
    }
}
