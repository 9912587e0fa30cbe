// Stand-in for AppsFlyer's com.appsflyer.AppsFlyerLib (the served af-android-sdk 6.9.0 cannot start under Robolectric: its init needs
// com.miui.referrer, which no registry serves): keeps its settings and the logged events in memory; there is
// no attribution server, so start succeeds locally and no conversion data ever arrives.
package com.appsflyer;

import android.content.Context;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
    private static AppsFlyerLib instance;
    private final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private boolean started;
    private boolean collectAndroidId = true;
    private boolean anonymized;
    private boolean debugLog;

    private AppsFlyerLib() {
    }

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        return this;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        if (devKey == null || devKey.isEmpty()) {
            listener.onError(41, "No dev key");
            return;
        }
        this.devKey = devKey;
        this.started = true;
        listener.onSuccess();
    }

    public void setCollectAndroidID(boolean collect) {
        this.collectAndroidId = collect;
    }

    public void anonymizeUser(boolean anonymize) {
        this.anonymized = anonymize;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    /** Each kept event is its values plus its name under "af_event_name". */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> event = new HashMap<>();
        if (eventValues != null) {
            event.putAll(eventValues);
        }
        event.put("af_event_name", eventName);
        events.add(event);
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isAnonymized() {
        return anonymized;
    }

    public boolean isCollectingAndroidId() {
        return collectAndroidId;
    }

    public List<Map<String, Object>> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public void clearLoggedEvents() {
        events.clear();
    }
}
