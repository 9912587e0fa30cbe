// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger (facebook-core; the served facebook-core 16.0.0 is not used:
// its sdkInitialize needs a real app id and client token in the manifest, and its AccessToken/CallbackManager would replace
// the ones the Facebook login stand-in rests on): logged events are kept in
// memory (the process-wide queue the SDK would flush), nothing is sent.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

public final class AppEventsLogger {
    public static final Companion Companion = new Companion();
    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private static String userId;

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application) {
    }

    public static void setUserID(String userID) {
        userId = userID;
    }

    public static String getUserID() {
        return userId;
    }

    public void logEvent(String eventName, Bundle parameters) {
        events.add(new Event(eventName, null, parameters));
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        events.add(new Event(eventName, valueToSum, parameters));
    }

    /** The SDK logs a purchase as the fb_mobile_purchase event with the currency among its parameters. */
    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Bundle bundle = parameters == null ? new Bundle() : new Bundle(parameters);
        bundle.putString("fb_currency", currency.getCurrencyCode());
        events.add(new Event("fb_mobile_purchase", purchaseAmount.doubleValue(), bundle));
    }

    public static List<Event> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public static void clearLoggedEvents() {
        events.clear();
    }

    public static final class Event {
        public final String name;
        public final Double valueToSum;
        public final Bundle parameters;

        Event(String name, Double valueToSum, Bundle parameters) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public AppEventsLogger newLogger(Context context) {
            return AppEventsLogger.newLogger(context);
        }
    }
}
