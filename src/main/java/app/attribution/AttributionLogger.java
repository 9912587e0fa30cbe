/*
 * Base AppsFlyer conversion listener whose two conversion-data callbacks do nothing, so subclasses
 * override only what they need. App-open attribution and attribution failures are logged through
 * Timber at debug level.
 */
package app.attribution;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class AttributionLogger implements AppsFlyerConversionListener {
    @Override
    public void onConversionDataSuccess(Map<String, Object> map) {
    }

    @Override
    public void onConversionDataFail(String str) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "conversionData");
        timber.log.Timber.d("appsflyer onAppOpenAttribution: " + map);
    }

    @Override

    public void onAttributionFailure(String str) {
        timber.log.Timber.d("appsflyer onAttributionFailure: " + str);
    }
}
