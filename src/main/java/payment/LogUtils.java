package payment;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class LogUtils {
    // Level 1 logs as info, level 2 as error; other levels are ignored.
    public static final void logWithLevel(int level, String textToLog) {
        Intrinsics.checkNotNullParameter(textToLog, "textToLog");
        if (level == 1) {
            // Each message gets a fixed suffix, e.g. "Info: x with version code: 142".
            Timber.Forest.i("Info: " + textToLog + " with version code: 142");
            return;
        }
        if (level != 2) {
            return;
        }
        Timber.Forest.e("Error: " + textToLog + " with version code: 142");
    }
}
