/*
 * Turns push-notification opens into PushOpenEvent analytics events, formatting epoch-millisecond
 * times as "yyyy-MM-dd HH:mm:ss" strings in the US locale. logEvent handles real notifications,
 * and the static bridge substitutes an empty category. logFinisherEvent reports the fixed
 * "10_min_finisher" category with empty id, title and text and both times taken from the clock.
 */
package analytics2;

import analytics.Analytics;

import app.common.DateUtils;

import push2.PushOpenEvent;

import java.util.Locale;

public final class WorkoutEventLogger  {
    private final Analytics analytics;


    public WorkoutEventLogger(Analytics analytics) {
        this.analytics = analytics;
    }

    // Default-argument bridge: bit 0x20 of the mask selects an empty category.
    public static void logEvent$default(WorkoutEventLogger logger, String pushId, String notificationTitle, String notificationText, long timeReceived, long timeOpened, String category, int mask, Object marker) {
        // Only bit 0x20 is tested. Mask 0x21 still gives category "", whatever category was
        // passed.
        logger.logEvent(pushId, notificationTitle, notificationText, timeReceived, timeOpened, (mask & 0x20) != 0 ? "" : category);
    }


    public final void logFinisherEvent() {
        DateUtils dateUtils = DateUtils.instance;
        String timeReceived = dateUtils.formatDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis(), Locale.US);
        // This is a second clock read, so the two strings can differ if the call crosses a second
        // boundary.
        String timeOpened = dateUtils.formatDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis(), Locale.US);

        analytics.logEvent2(new PushOpenEvent("", "", "", timeReceived, timeOpened, "10_min_finisher"));
    }


    public final void logEvent(String pushId, String notificationTitle, String notificationText, long timeReceived, long timeOpened, String category) {
        DateUtils dateUtils = DateUtils.instance;
        String formatedTimeReceived = dateUtils.formatDate("yyyy-MM-dd HH:mm:ss", timeReceived, Locale.US);
        String formatedTimeOpened = dateUtils.formatDate("yyyy-MM-dd HH:mm:ss", timeOpened, Locale.US);

        // A null id, title or text becomes "", but category is passed through unchanged.
        analytics.logEvent2(new PushOpenEvent(pushId != null ? pushId : "",
                notificationTitle != null ? notificationTitle : "",
                notificationText != null ? notificationText : "",
                formatedTimeReceived,
                formatedTimeOpened,
                category));
    }

}
