package eventlog;

import android.os.Bundle;

import appevents.FacebookLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Facebook app events sent by bare name, with no parameters, through the app's FacebookLogger.
 */
public final class EventsLogger {
    private final FacebookLogger facebookLogger;

    public EventsLogger(FacebookLogger facebookLogger) {
        Intrinsics.checkNotNullParameter(facebookLogger, "facebookLogger");
        this.facebookLogger = facebookLogger;
    }

    public final void logEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        this.facebookLogger.logEvent(eventName, new Bundle());
    }
}
