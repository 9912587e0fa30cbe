package sdk;

import com.facebook.FacebookSdk;

/**
 * Switches the Facebook SDK's automatic app events with the analytics consent.
 */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static void setEnabled(boolean enabled) {
        FacebookSdk.setAutoLogAppEventsEnabled(enabled);
    }
}
