package analytics;

import android.app.Application;
import android.content.Context;

import com.amplitude.api.Amplitude;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the Amplitude client that AmplitudeLogger logs through: init sets the API key, start
 * turns on session tracking for the app.
 */
public final class AnalyticsSdk {
    private static final AnalyticsSdk instance = new AnalyticsSdk();

    private AnalyticsSdk() {
    }

    public static AnalyticsSdk getInstance() {
        return instance;
    }

    public final AnalyticsSdk init(Context context, String apiKey) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Amplitude.getInstance().initialize(context, apiKey);
        return this;
    }

    public final void start(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        Amplitude.getInstance().enableForegroundTracking(app);
    }
}
