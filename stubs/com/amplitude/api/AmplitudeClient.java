// Stand-in for Amplitude's com.amplitude.api.AmplitudeClient: keeps the API key, the events and the user properties
// in memory; nothing is uploaded. Events logged before initialize are dropped, as the SDK does.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class AmplitudeClient {
    private final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
    private final JSONObject userProperties = new JSONObject();
    private String apiKey;
    private boolean foregroundTracking;

    AmplitudeClient() {
    }

    public synchronized AmplitudeClient initialize(Context context, String apiKey) {
        if (context != null && apiKey != null && !apiKey.isEmpty()) {
            this.apiKey = apiKey;
        }
        return this;
    }

    public AmplitudeClient enableForegroundTracking(Application app) {
        this.foregroundTracking = true;
        return this;
    }

    public void logEvent(String eventType) {
        logEvent(eventType, null);
    }

    /** Each kept event holds event_type and, when given, event_properties. */
    public void logEvent(String eventType, JSONObject eventProperties) {
        if (apiKey == null) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("event_type", eventType);
            if (eventProperties != null) {
                event.put("event_properties", eventProperties);
            }
            events.add(event);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public synchronized void setUserProperties(JSONObject properties) {
        if (apiKey == null || properties == null) {
            return;
        }
        try {
            for (java.util.Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                userProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getApiKey() {
        return apiKey;
    }

    public boolean isForegroundTracking() {
        return foregroundTracking;
    }

    public List<JSONObject> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized JSONObject getUserProperties() {
        return userProperties;
    }

    public void clearLoggedEvents() {
        events.clear();
    }
}
