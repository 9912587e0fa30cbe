package app.attribution;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

import wm.Intrinsics;

/**
 * This base class gives no-op conversion callbacks, so subclasses override only what they need.
 * Open-attribution results and failures are only logged.
 */
public class AttributionLogger implements AppsFlyerConversionListener {
    @Override
    public void onConversionDataSuccess(Map<String, Object> map) {
    }

    @Override
    public void onConversionDataFail(String str) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
        Intrinsics.g(map, "conversionData");
        co.a_2.a.a("appsflyer onAppOpenAttribution: " + map);
    }

    @Override

    public void onAttributionFailure(String str) {
        co.a_2.a.a("appsflyer onAttributionFailure: " + str);
    }
}
