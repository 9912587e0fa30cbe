/*
 * Handles the result of starting the AppsFlyer SDK: on success it turns off user anonymization on
 * the instance it was given, and on error it only checks that the message is non-null.
 */
package app.attribution;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import kotlin.jvm.internal.Intrinsics;

public final class AppsFlyerStartListener implements AppsFlyerRequestListener {
    final AppsFlyerLib lib;

    AppsFlyerStartListener(AppsFlyerLib appsFlyerLib) {
        this.lib = appsFlyerLib;
    }

    @Override
    public void onSuccess() {
        this.lib.anonymizeUser(false);
    }

    @Override
    public void onError(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
