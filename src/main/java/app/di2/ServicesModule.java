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

import wm.k_2;

/**
 * Binds app interfaces to concrete implementations. Methods that call a constructor return a new
 * object on every call.
 */
public final class ServicesModule {
    public final z1.g_2 provideFirebaseInstance() {
        z1.g_2 instance = z1.a_2.a();
        k_2.f(instance, "getInstance()");
        return instance;
    }


    public final AnalyticsController provideAnalyticsController(Analytics analytics) {
        k_2.g(analytics, "analytics");
        return new AttributionTracker(analytics);
    }


    public final k3.p_2 provideDataStore(Context context) {
        k_2.g(context, "context");
        return k3.p_2.b.g(context);
    }


    public final FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        k_2.g(context, "context");
        // getInstance returns one shared instance per process, so repeated calls reuse the same
        // analytics client.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        k_2.f(instance, "getInstance(context)");
        return instance;
    }


    /**
     * Callers receive this only as PaywallEventMapper, so the implementation can change here
     * alone.
     */
    public final PaywallEventMapper provideTimeProvider() {
        return new PaywallAnalyticsMapper();
    }


    public final PaymentCallback provideConnectivityController(NetworkStatus connectivityManager) {
        k_2.g(connectivityManager, "connectivityManager");
        return new PaymentResultLogger(connectivityManager);
    }


    /**
     * The syncer receives the purchase use case first, then the segment task, in parameter order.
     */
    public final SegmentSyncer provideSubscriptionValidator(BasePurchaseUseCase validateSubscriptionUseCase, UserSegmentTask sendNewUserSegmentUseCase) {
        k_2.g(validateSubscriptionUseCase, "validateSubscriptionUseCase");
        k_2.g(sendNewUserSegmentUseCase, "sendNewUserSegmentUseCase");
        return new SubscriptionSegmentSyncer(validateSubscriptionUseCase, sendNewUserSegmentUseCase);
    }


    /**
     * All three dependencies go to TermsObserverImpl unchanged, in parameter order.
     */
    public final ActivityObserver provideTermsObserver(AppPreferences preference, RemoteConfigSendUseCase useCase, AnalyticsController analyticsController) {
        k_2.g(preference, "preference");
        k_2.g(useCase, "useCase");
        k_2.g(analyticsController, "analyticsController");
        return new TermsObserverImpl(preference, useCase, analyticsController);
    }
}
