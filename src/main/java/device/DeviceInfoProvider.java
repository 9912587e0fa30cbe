/*
 * Reads device facts for the DeviceInfo contract, using the Android settings, the JVM default time
 * zone and locale, Play services and Firebase Messaging. The push token comes through a cold
 * Flowable. Each subscription runs subscribeFcmToken, which attaches three listeners to one
 * Firebase token Task. The success listener sends the token through EmitNextCallback, and the
 * completion and failure listeners end the stream. The other getters are synchronous and read
 * fresh values on every call. The only shared state is the context given to the constructor.
 */
package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.functions.Function1;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;

import app.log.LogFacade;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;

public final class DeviceInfoProvider implements DeviceInfo {
    /**
     * Used only to reach the content resolver and to query Play services, so any Context that can
     * do both will work.
     */
    private final Context context;

    public DeviceInfoProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Each subscription asks Firebase for the token once. A success emits it, task completion
     * without an exception ends the stream, and a failure is passed on as an error.
     */
    private static final void subscribeFcmToken(FlowableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // A new token Task is requested for each subscription, so two subscribers cause two
        // Firebase requests.
        Task tokenTask = FirebaseMessaging.getInstance().getToken();
        Function1 onToken = new EmitNextCallback(emitter);
        tokenTask.addOnSuccessListener(token -> deliverToken(onToken, token))
                .addOnCompleteListener(task -> completeEmitter(emitter, task))
                .addOnFailureListener(e -> failEmitter(emitter, e));
    }

    private static final void deliverToken(Function1 callback, Object token) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(token);
    }

    private static final void completeEmitter(FlowableEmitter emitter, Task task) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(task, "it");
        // A failed task goes to the failure listener instead, so only one of onComplete and
        // onError comes from these two listeners.
        if (task.getException() == null) {
            emitter.onComplete();
        }
    }

    private static final void failEmitter(FlowableEmitter emitter, Exception exc) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(exc, "it");
        emitter.onError(exc);
    }

    @Override
    public Flowable<String> observeFcmToken() {
        // LATEST keeps only the newest undelivered token when the subscriber is slow.
        Flowable<String> flowable = Flowable.create(emitter -> subscribeFcmToken(emitter), BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(flowable, "create(\n            { em\u2026trategy.LATEST,\n        )");
        return flowable;
    }

    @Override
    @SuppressLint({"HardwareIds"})
    public String getAndroidId() {
        // This can differ across signing keys and factory resets, so callers should not treat it
        // as fixed hardware identity.
        String string = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(string, "getString(context.conten\u2026ttings.Secure.ANDROID_ID)");
        return string;
    }

    @Override
    public String getTimeZoneId() {
        // Returns an ID such as a region/city name taken from the JVM default, which follows the
        // device setting unless the default is changed in-process.
        String id = TimeZone.getDefault().getID();
        Intrinsics.checkNotNullExpressionValue(id, "getDefault().id");
        return id;
    }

    @Override
    public String getAdvertisingId() throws GooglePlayServicesRepairableException {
        AdvertisingIdClient.Info advertisingIdInfo;
        // Unreachable or missing Play services are logged and yield null. A
        // GooglePlayServicesRepairableException still reaches the caller.
        try {
            // This call blocks while it binds to Play services, and the library rejects it on the
            // main thread, so callers must run it on a background thread.
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
        } catch (IOException e) {
            LogFacade.broadcaster.logMessageWithThrowable(e, "Unrecoverable error connecting to Google Play services (e.g.), the old version of the service doesn't support getting AdvertisingId");
            advertisingIdInfo = null;
        } catch (GooglePlayServicesNotAvailableException e2) {
            LogFacade.broadcaster.logMessageWithThrowable(e2, "Google Play services is not available entirely!");
            advertisingIdInfo = null;
        }
        // A null result can come from either caught failure, so callers must handle null even
        // though the return type is a plain String.
        return advertisingIdInfo != null ? advertisingIdInfo.getId() : null;
    }

    @Override
    public String getAppVersion() {
        // Returns a constant in the code, so it changes only when this literal is edited.
        return "1.4.22";
    }

    @Override
    public String getLanguage() {
        // Returns the language code of the default locale, such as "en", without the region.
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
        return language;
    }
}
