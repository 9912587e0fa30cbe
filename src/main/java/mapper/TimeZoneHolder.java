/*
 * Creates the UTC TimeZone once in the static initializer and hands the same instance to every
 * caller.
 */
package mapper;

import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class TimeZoneHolder {

    private static final TimeZone utcTimeZone;

    static {
        final TimeZone timeZone = TimeZone.getTimeZone("UTC");
        Intrinsics.checkNotNull(timeZone);
        utcTimeZone = timeZone;
    }

    public static final TimeZone getUtcTimeZone() {
        return utcTimeZone;
    }

}
