/*
 * Sends app analytics events to Firebase, Facebook, AppsFlyer and Amplitude, and writes a
 * formatted debug log, all behind an enabled flag that starts false. enable turns on Firebase
 * collection and the shared AppContextProvider and starts the Facebook logger once; disable turns
 * Firebase and AppContextProvider off again. logEvent2 is the single path for ordinary events;
 * trackEvent and logEvent only forward to it, and it drops every event while the flag is false.
 * trackPurchase first makes purchase-specific calls to Facebook and Firebase, then passes the same
 * event through logEvent2.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import android.app.Application;
import com.google.firebase.analytics.FirebaseAnalytics;

import amplitude.AmplitudeLogger;
import appevents.FacebookLogger;
import analytics2.AnalyticsEvent;
import app.log.LogFacade;
import sdk.AppContextProvider;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Analytics {
    public static final Companion companion = new Companion(null);
    /**
     * Starts false, so no tracker gets anything from logEvent2 or logScreenView until enable has
     * run; disable sets it back to false.
     */
    private boolean enabled;
    private final Context context;
    private final FirebaseAnalytics firebaseAnalytics;
    private final FacebookLogger facebookLogger;
    private final AmplitudeLogger amplitudeAnalytics;

    public Analytics(Context context, FirebaseAnalytics firebaseAnalytics, FacebookLogger facebookLogger, AmplitudeLogger amplitudeAnalytics) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(facebookLogger, "facebookLogger");
        Intrinsics.checkNotNullParameter(amplitudeAnalytics, "amplitudeAnalytics");
        this.context = context;
        this.firebaseAnalytics = firebaseAnalytics;
        this.facebookLogger = facebookLogger;
        this.amplitudeAnalytics = amplitudeAnalytics;
        // Logs this instance's default string form, which includes its identity hash, at debug
        // level.
        LogFacade.broadcaster.debug("Analytics instance= %s", this);
    }

    /**
     * trackPurchase passes its value as amount and its price as value. Example: trackPurchase(e,
     * 9.99, 4.99, USD, "p") logs a 9.99 USD purchase and then a StartTrial event of 4.99.
     */
    private final void logPurchaseToFacebook(String productId, double amount, double value, Currency currency) {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        LogFacade.broadcaster.debug("Log purchase: %s %s %s %s", String.valueOf(amount), String.valueOf(value), currency.getDisplayName(), productId);
        // fb_currency is only added after this call, so here the bundle holds just product_id; the
        // StartTrial event below reuses the same bundle with the currency code added.
        this.facebookLogger.logPurchase(BigDecimal.valueOf(amount), currency, bundle);
        bundle.putString("fb_currency", currency.getCurrencyCode());
        this.facebookLogger.logEvent("StartTrial", value, bundle);
    }

    /**
     * Copies the event's params as strings, then sets Category, value (as a double) and currency.
     * A param with one of those keys is replaced, because Bundle keeps the last value put for each
     * key.
     */
    private final void logPurchaseToFirebase(AnalyticsEvent event, double value, Currency currency) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : event.getParams().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        bundle.putString("Category", event.getCategoryName());
        bundle.putDouble("value", value);
        bundle.putString("currency", currency.getCurrencyCode());
        LogFacade.broadcaster.debug("Log Firebase purchase: [eventName: " + event.getEventName() + ", params: " + bundle + "]");
        this.firebaseAnalytics.logEvent(event.getEventName(), bundle);
    }

    /**
     * A null map sends the bare event name; otherwise the map becomes a JSON object of string
     * properties.
     */
    private final void logAmplitudeEvent(String eventName, Map<String, String> params) {
        if (params == null) {
            this.amplitudeAnalytics.logEvent(eventName);
        } else {
            this.amplitudeAnalytics.logEventWithProperties(eventName, new JSONObject(params));
        }
    }

    /**
     * Copies the labels into a Map<String, Object>, the type the AppsFlyer singleton's logEvent
     * takes, and null params send an empty map. The AppsFlyer instance is fetched globally rather
     * than injected, and it is given this object's context.
     */
    private final void logAppsFlyerEvent(String eventName, Map<String, String> params) {
        Map<String, Object> hashMap = new HashMap<>();
        if (params != null) {
            hashMap.putAll(params);
        }
        AppsFlyerLib.getInstance().logEvent(this.context, eventName, hashMap);
    }

    /**
     * Turns the labels into a Bundle of strings; null params send an empty Bundle.
     */
    private final void logFacebookEvent(String eventName, Map<String, String> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        this.facebookLogger.logEvent(eventName, bundle);
    }

    /**
     * Same conversion as the Facebook path: strings only, and an empty Bundle for null params.
     */
    private final void logFirebaseEvent(String eventName, Map<String, String> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        this.firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Builds one multi-line debug message. Example: category "Workout", action "start" and params
     * {a=1} give "Category : Workout", "Action : start", then "key : a         value : 1". It gets
     * the raw params, so the Category label that logEvent2 adds does not appear twice.
     */
    private final void logDebugEvent(String category, String action, Map<String, String> params) {
        StringBuilder logString = new StringBuilder();
        logString.append("Category : ");
        logString.append(category);
        logString.append("\n");
        logString.append("Action : ");
        logString.append(action);
        logString.append("\n");
        if (params == null) {
            logString.append("Labels : no labels");
        } else {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                logString.append("key : ");
                logString.append(key);
                logString.append("         value : ");
                logString.append(value);
                logString.append("\n");
            }
        }
        LogFacade.broadcaster.tag("Analytics").debug(logString.toString());
    }

    /**
     * Clears the flag and turns off Firebase collection and AppContextProvider, so later logEvent2
     * and logScreenView calls are dropped. The Facebook logger that enable started is left as it
     * is.
     */
    public final void disable() {
        this.enabled = false;
        AppContextProvider.setEnabled(false);
        this.firebaseAnalytics.setAnalyticsCollectionEnabled(false);
    }

    public final void enable() {
        // Only the change from false to true starts the Facebook logger and turns collection on,
        // so repeated calls don't initialise it again.
        if (!this.enabled) {
            FacebookLogger.Companion.init(getApplication());
            AppContextProvider.setEnabled(true);
            this.firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        }
        this.enabled = true;
    }

    /**
     * The Facebook and Firebase purchase calls run whether or not enabled is set; only the final
     * logEvent2 step checks the flag. productId is not null-checked and goes straight into the
     * Facebook bundle.
     */
    public final void trackPurchase(AnalyticsEvent event, double value, double price, Currency currency, String productId) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(currency, "currency");
        logPurchaseToFacebook(productId, value, price, currency);
        logPurchaseToFirebase(event, value, currency);
        logEvent2(event);
    }

    public final void logEvent2(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.enabled) {
            enable();
            // Copies the params, so adding Category leaves the event's own map unchanged; a param
            // already named Category is overwritten with the category name.
            Map<String, String> fullLabels = new HashMap<>(event.getParams());
            fullLabels.put("Category", event.getCategoryName());
            // When trackPurchase gets an event with this name, logPurchaseToFirebase has already
            // sent that name to Firebase, so skipping it here leaves Firebase with one copy.
            // Facebook, AppsFlyer and Amplitude still receive it.
            if (!Intrinsics.areEqual(event.getEventName(), "sale_confirmation_success")) {
                logFirebaseEvent(event.getEventName(), fullLabels);
            }
            logFacebookEvent(event.getEventName(), fullLabels);
            logAppsFlyerEvent(event.getEventName(), fullLabels);
            logAmplitudeEvent(event.getEventName(), fullLabels);
            logDebugEvent(event.getCategoryName(), event.getEventName(), event.getParams());
        } else {
            LogFacade.broadcaster.tag("Analytics").debug("Analytics disabled!");
        }
    }

    /**
     * The name most trackers call logEvent2 by.
     */
    public final void trackEvent(AnalyticsEvent event) {
        logEvent2(event);
    }

    /**
     * The other name trackers call logEvent2 by.
     */
    public final void logEvent(AnalyticsEvent event) {
        logEvent2(event);
    }

    /**
     * The application behind the context, for the SDKs that start with it.
     */
    public final Application getApplication() {
        // The cast throws if the context's application context is not an Application.
        return (Application) this.context.getApplicationContext();
    }

    public final void setUserProperties(Map<String, ? extends Collection<String>> labels) {
        Intrinsics.checkNotNullParameter(labels, "labels");
        // Not gated by enabled; the labels map reaches Amplitude as a JSON object built from it.
        this.amplitudeAnalytics.setUserProperties(new JSONObject(labels));
    }

    public final void logScreenView(String screenName) {
        // Screen views go through FacebookLogger's static companion rather than the injected
        // facebookLogger, and they are dropped while the flag is false.
        if (!this.enabled) {
            return;
        }
        FacebookLogger.Companion.logScreen(screenName);
    }

    /**
     * Holds no state; its only public constructor takes a marker argument, and companion is built
     * with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
