/*
 * Maps an integer media error code to a label formatted as "type= NAME". For example, 1 gives
 * "type= MEDIA_ERROR_UNSUPPORTED_FORMAT", and any code other than 0 or 1 gives "type=
 * MEDIA_ERROR_UNKNOWN".
 */
package app.mapper;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class MediaErrorMessages {
    private final String errorName(int i) {
        switch (i) {
            case 0:
                return "MEDIA_ERROR_CONNECTION_ERROR";
            case 1:
                return "MEDIA_ERROR_UNSUPPORTED_FORMAT";
            default:
                return "MEDIA_ERROR_UNKNOWN";
        }
    }

    public final String describeMediaError(int errorCode) {
        String format = String.format("type= %s", Arrays.copyOf(
                new Object[]{errorName(errorCode)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }
}
