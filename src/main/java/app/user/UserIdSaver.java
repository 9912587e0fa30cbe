/*
 * Passes a non-null user id to the Facebook AppEventsLogger as its user id.
 */
package app.user;

import com.facebook.appevents.AppEventsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdSaver {

    public final void saveUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        AppEventsLogger.setUserID(userId);
    }
}
