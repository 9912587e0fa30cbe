/*
 * Runs AppsFlyer attribution according to the user's consent. When consent is granted, analytics
 * is enabled and the SDK is configured, initialized and started with a listener that publishes
 * each conversion result as ConversionParams on a subject. When consent is denied, analytics is
 * disabled and the SDK is told to stop collecting the Android ID and to anonymize the user. The
 * order inside initAppsFlyer matters: options are set before init, and init runs before start,
 * which receives the same key and application.
 */
package app.attribution;

import com.appsflyer.AppsFlyerLib;
import com.jalvivo.bettermen.R;
import android.app.Application;

import java.util.Map;

import analytics.Analytics;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AttributionTracker implements ConsentListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Emits one ConversionParams per conversion callback; a PublishSubject only delivers items
     * emitted after a subscriber attaches, so a subscriber that arrives late misses earlier
     * results.
     */
    private final PublishSubject<ConversionParams> conversionSubject;
    private final Analytics analytics;

    public AttributionTracker(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
        PublishSubject<ConversionParams> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");
        this.conversionSubject = subject;
    }

    /**
     * Called on denial without initializing the SDK, so it only changes settings on the shared
     * AppsFlyer instance.
     */
    private final void disableIdentifiers() {
        AppsFlyerLib.getInstance().setCollectAndroidID(false);
        AppsFlyerLib.getInstance().anonymizeUser(true);
    }

    /**
     * Every conversion callback, success or failure, ends with an emission on the subject, so
     * subscribers always get a result.
     */
    private final void initAppsFlyer() {
        AttributionLogger conversionListener = new AttributionLogger() {
            @Override
            public void onConversionDataFail(String str) {
                timber.log.Timber.e(
                        str,
                        "appsflyer onConversionDataFail"
                );
                // A failure publishes three empty strings, which keeps ConversionParams' non-null
                // checks satisfied and lets subscribers treat it as "no attribution".
                getConversionSubject(AttributionTracker.this).onNext(
                        new ConversionParams("", "", "")
                );
            }

            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {
                Intrinsics.checkNotNullParameter(map, "conversionData");
                // String.valueOf turns a missing or null map entry into the text "null" rather
                // than throwing, so the emitted params are never null.
                String v = String.valueOf(map.get("media_source"));
                String valueOf = String.valueOf(map.get("campaign"));
                String valueOf2 = String.valueOf(map.get("af_adset"));
                timber.log.Timber.v(
                        "appsflyer onConversionDataSuccess mediaSource=" + v + " campaign=" + valueOf + " adset=" + valueOf2
                );
                getConversionSubject(AttributionTracker.this).onNext(new ConversionParams(v, valueOf, valueOf2));
            }
        };
        // The dev key comes from the application's string resources, and the same application
        // context is used for both init and start.
        Application app = this.analytics.getApplication();
        String string = app.getString(R.string.appsflyer_key);
        Intrinsics.checkNotNullExpressionValue(string, "App.get().getString(R.string.appsflyer_key)");
        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        // Android ID collection is switched on here because a previous denial may have switched it
        // off on the shared instance.
        instance.setCollectAndroidID(true);
        instance.setDebugLog(false);
        instance.init(string, conversionListener, app);
        // the start listener lifts the anonymization once the SDK has started
        instance.start(app, string, new AppsFlyerStartListener(instance));
    }

    @Override
    public void onConsentDenied() {
        this.analytics.disable();
        disableIdentifiers();
    }

    @Override
    public void onConsentGranted() {
        this.analytics.enable();
        initAppsFlyer();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static accessor that lets the anonymous listener inside initAppsFlyer reach the private
     * subject.
     */
    public static final PublishSubject getConversionSubject(AttributionTracker tracker) {
        return tracker.conversionSubject;
    }
}
