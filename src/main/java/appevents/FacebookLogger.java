package appevents;

import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

import kotlin.jvm.internal.Intrinsics;

/**
 * Facebook app events for Analytics. Instances log through the AppEventsLogger they are given;
 * the companion initialises the SDK and keeps the logger for screen views.
 */
public final class FacebookLogger {
    public static final Companion Companion = new Companion();
    private static AppEventsLogger screenLogger;
    private final AppEventsLogger logger;

    public FacebookLogger(AppEventsLogger logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.logger = logger;
    }

    public final void logEvent(String eventName, Bundle params) {
        this.logger.logEvent(eventName, params);
    }

    public final void logEvent(String eventName, double valueToSum, Bundle params) {
        this.logger.logEvent(eventName, valueToSum, params);
    }

    public final void logPurchase(BigDecimal amount, Currency currency, Bundle params) {
        this.logger.logPurchase(amount, currency, params);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void init(Application app) {
            Intrinsics.checkNotNullParameter(app, "app");
            FacebookSdk.sdkInitialize(app);
            AppEventsLogger.activateApp(app);
            screenLogger = AppEventsLogger.newLogger(app);
        }

        /**
         * Logged as Facebook's content-view event with the screen as content type. Nothing is
         * logged before init.
         */
        public final void logScreen(String screenName) {
            if (screenLogger == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_type", screenName);
            screenLogger.logEvent("fb_mobile_content_view", bundle);
        }
    }
}
