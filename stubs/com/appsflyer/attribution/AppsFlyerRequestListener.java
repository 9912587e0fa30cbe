// Stand-in for AppsFlyer's com.appsflyer.attribution.AppsFlyerRequestListener (the served SDK is not used: see AppsFlyerLib).
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
