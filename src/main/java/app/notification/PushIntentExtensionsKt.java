/*
 * Static helpers that read, test for and remove the push extras written by putNotificationExtras,
 * plus a check on the type extra copied from push data.
 */
package app.notification;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class PushIntentExtensionsKt {

    public static final void removeExtras(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "<this>");

        intent.removeExtra("push_id");
        intent.removeExtra("title");
        intent.removeExtra("message");
        intent.removeExtra("push_received_time");
    }

    public static final String getPushId(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "<this>");

        return intent.getStringExtra("push_id");
    }

    public static final String getMessage(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "<this>");

        return intent.getStringExtra("message");
    }

    public static final long getPushReceivedTime(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "<this>");

        // Without the extra, the current time is returned, so the received time reads as now
        // rather than zero.
        return intent.getLongExtra("push_received_time", System.currentTimeMillis());
    }

    public static final String getTitle(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "<this>");

        return intent.getStringExtra("title");
    }

    public static final boolean hasPushExtras(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "<this>");

        // All four keys must be present. After removeExtras deletes them, this returns false.
        return intent.hasExtra("push_id") &&
                intent.hasExtra("title") &&
                intent.hasExtra("message") &&
                intent.hasExtra("push_received_time");
    }

    public static final boolean isFiveType(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "<this>");

        // A missing type extra yields null, which compares unequal instead of throwing.
        return Intrinsics.areEqual(intent.getStringExtra("type"), "5");
    }

}
