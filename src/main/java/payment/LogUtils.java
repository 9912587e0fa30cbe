package payment;

import wm.k_2;

public final class LogUtils {
    // Level 1 logs as info, level 2 as error; other levels are ignored.
    public static final void logWithLevel(int level, String textToLog) {
        k_2.g(textToLog, "textToLog");
        if (level == 1) {
            // Each message gets a fixed suffix, e.g. "Info: x with version code: 142".
            co.a_2.a.f("Info: " + textToLog + " with version code: 142");
            return;
        }
        if (level != 2) {
            return;
        }
        co.a_2.a.b("Error: " + textToLog + " with version code: 142");
    }
}
