package app.event;

import wm.g_2;
import wm.k_2;

public enum AppEventType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        /**
         * Only the raw value "CUSTOM_APP_EVENTS" maps to CUSTOM; any other string, including
         * "CUSTOM", falls back to OTHER.
         */
        public final AppEventType fromRawValue(String rawValue) {
            k_2.g(rawValue, "rawValue");
            return k_2.b(rawValue, "MOBILE_APP_INSTALL") ? AppEventType.MOBILE_APP_INSTALL : k_2.b(rawValue, "CUSTOM_APP_EVENTS") ? AppEventType.CUSTOM : AppEventType.OTHER;
        }
    }
}
