/*
 * Analytics event for an opened push notification. It passes the category "push", the name
 * "push_open" and a map of six string parameters to AnalyticsEvent. Each value is also kept in its
 * own field, and equals, hashCode and toString use those fields.
 */
package push2;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PushOpenEvent extends AnalyticsEvent {
    private final String pushId;
    private final String notificationTitle;
    private final String notificationText;
    private final String timeReceived;
    private final String timeOpened;
    private final String pushCategory;
    public PushOpenEvent(String pushId, String notificationTitle, String notificationText,
                         String timeReceived, String timeOpened, String pushCategory) {
        // Java requires the super call first, so the parameter map is built before the null checks
        // below. A null argument still makes the constructor throw.
        super("push",
                "push_open",
                MapsKt.mapOf(
                        TuplesKt.to("push_id", pushId),
                        TuplesKt.to("notification_title", notificationTitle),
                        TuplesKt.to("notification_text", notificationText),
                        TuplesKt.to("time_received", timeReceived),
                        TuplesKt.to("time_opened", timeOpened),
                        TuplesKt.to("push_category", pushCategory)));
        // Each argument must be non-null, and the first null one throws naming its parameter.
        Intrinsics.checkNotNullParameter(pushId, "pushId");
        Intrinsics.checkNotNullParameter(notificationTitle, "notificationTitle");
        Intrinsics.checkNotNullParameter(notificationText, "notificationText");
        Intrinsics.checkNotNullParameter(timeReceived, "timeReceived");
        Intrinsics.checkNotNullParameter(timeOpened, "timeOpened");
        Intrinsics.checkNotNullParameter(pushCategory, "pushCategory");
        this.pushId = pushId;
        this.notificationTitle = notificationTitle;
        this.notificationText = notificationText;
        this.timeReceived = timeReceived;
        this.timeOpened = timeOpened;
        this.pushCategory = pushCategory;
    }

    /**
     * Compares only the six fields declared here, not anything stored by AnalyticsEvent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PushOpenEvent)) return false;
        PushOpenEvent other = (PushOpenEvent) o;
        if (!Intrinsics.areEqual(pushId, other.pushId)) return false;
        if (!Intrinsics.areEqual(notificationTitle, other.notificationTitle)) return false;
        if (!Intrinsics.areEqual(notificationText, other.notificationText)) return false;
        if (!Intrinsics.areEqual(timeReceived, other.timeReceived)) return false;
        if (!Intrinsics.areEqual(timeOpened, other.timeOpened)) return false;
        if (!Intrinsics.areEqual(pushCategory, other.pushCategory)) return false;
        return true;
    }

    /**
     * Folds the field hashes in declaration order as h = h * 31 + next, starting from pushId's
     * hash.
     */
    @Override
    public int hashCode() {
        return (((((((((pushId.hashCode() * 31)
                + notificationTitle.hashCode()) * 31)
                + notificationText.hashCode()) * 31)
                + timeReceived.hashCode()) * 31)
                + timeOpened.hashCode()) * 31)
                + pushCategory.hashCode();
    }

    /**
     * Prints all six values, including the notification title and text.
     */
    @Override
    public String toString() {
        return "PushOpenEvent(pushId=" + pushId
                + ", notificationTitle=" + notificationTitle
                + ", notificationText=" + notificationText
                + ", timeReceived=" + timeReceived
                + ", timeOpened=" + timeOpened
                + ", pushCategory=" + pushCategory
                + ")";
    }
}
