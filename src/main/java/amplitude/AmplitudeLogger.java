/*
 * Passes event names, event properties and user properties straight to the Amplitude client it is
 * given. It adds nothing of its own, so the API key and session tracking come from however that
 * client was set up.
 */
package amplitude;

import com.amplitude.api.AmplitudeClient;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Amplitude events and user properties for Analytics, through the client it is given.
 */
public final class AmplitudeLogger {
    private final AmplitudeClient client;

    public AmplitudeLogger(AmplitudeClient client) {
        // A null client fails here, at construction, and not at the first log call.
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    public final void logEvent(String eventName) {
        this.client.logEvent(eventName);
    }

    public final void logEventWithProperties(String eventName, JSONObject properties) {
        this.client.logEvent(eventName, properties);
    }

    public final void setUserProperties(JSONObject properties) {
        this.client.setUserProperties(properties);
    }
}
