/*
 * An OkHttp interceptor that copies each outgoing request into a builder, sets its headers, and
 * passes the copy down the chain. The language, the version and the stored device are read again
 * on every call. A locale change or a newly stored device therefore affects the next request
 * without rebuilding the client.
 */
package interceptor;

import android.content.Context;
import android.content.pm.PackageManager;

import app.entity.DeviceEntity;
import app.user2.UserRepository;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import locale.LocaleProvider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds to every call the stored device's auth key (once the device is authorized), the user's
 * language and the app version.
 */
public final class HeadersInterceptor implements Interceptor {
    private final Context context;
    private final UserRepository userDataLocalStore;
    private final LocaleProvider localeManager;

    public HeadersInterceptor(Context context, UserRepository userDataLocalStore, LocaleProvider localeManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userDataLocalStore, "userDataLocalStore");
        Intrinsics.checkNotNullParameter(localeManager, "localeManager");
        this.context = context;
        this.userDataLocalStore = userDataLocalStore;
        this.localeManager = localeManager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // newBuilder copies the original request. header() replaces any value of the same name
        // instead of adding a second one.
        Request.Builder builder = chain.request().newBuilder();
        // getLanguage gives only the language code, so en_US is sent as "en".
        builder.header("Accept-Language", localeManager.getLocale().getLanguage());
        builder.header("App-Version", appVersion());
        // No device is stored before the first authorization; those calls go without a key.
        DeviceEntity device = userDataLocalStore.getDevice();
        if (device != null) {
            builder.header("Authorization", "Bearer " + device.getAuthKey());
        }
        // The chain continues with the rebuilt request, not the original one.
        return chain.proceed(builder.build());
    }

    /**
     * The version name comes from the package manager. A null name or an unknown package gives an
     * empty header value instead of failing the request.
     */
    private final String appVersion() {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
