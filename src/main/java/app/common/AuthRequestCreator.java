/*
 * Builds the authorization request for this device as an RxJava Single, filling it from
 * DeviceInfo. createRequest takes one of two paths. Without a push token it defers
 * createRequestWithoutToken. With one it first waits for the FCM token, then flat-maps it into
 * createRequestWithToken through applyTokenMapper. Both builders are deferred and subscribed on
 * the IO scheduler, so device values are read when the Single is subscribed, not when
 * createRequest is called.
 */
package app.common;

import app.model2.AuthorizationDataRequest;

import com.google.android.gms.common.GooglePlayServicesRepairableException;

import device.DeviceInfo;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRequestCreator {
    private final DeviceInfo deviceInfo;

    public AuthRequestCreator(DeviceInfo deviceInfo) {
        Intrinsics.checkNotNullParameter(deviceInfo, "device");
        this.deviceInfo = deviceInfo;
    }

    /**
     * When z is false the request carries no push token, Android ID or advertising ID. When it is
     * true all three are filled, though the token may be the empty fallback.
     */
    public final Single<AuthorizationDataRequest> createRequest(boolean z) {
        Single request;
        String message;
        if (!z) {
            request = Single.defer(() -> createRequestWithoutToken(this)).subscribeOn(Schedulers.io());
            message = "defer {\n                …scribeOn(Schedulers.io())";
        } else {
            // Waits up to five seconds for the push token and falls back to an empty one.
            Single tokenRequest = this.deviceInfo.observeFcmToken().timeout(5L, TimeUnit.SECONDS).firstOrError().onErrorReturnItem("");
            // Turns the resolved token, real or empty, into a deferred request on the IO
            // scheduler, so an empty token still takes the with-token path.
            Function1<String, SingleSource<? extends AuthorizationDataRequest>> tokenToRequest = new Function1<String, SingleSource<? extends AuthorizationDataRequest>>() {
                @Override
                public final SingleSource<? extends AuthorizationDataRequest> invoke(String fcmToken) {
                    Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
                    AuthRequestCreator creator = AuthRequestCreator.this;
                    return Single.defer(() -> createRequestWithToken(creator, fcmToken)).subscribeOn(Schedulers.io());
                }
            };
            // flatMap subscribes to the token source first, so the request is built only after a
            // token or the empty fallback has arrived.
            request = tokenRequest.flatMap(token -> applyTokenMapper(tokenToRequest, token));
            message = "fun create(termsAccepted…        }\n        }\n    }";
        }
        Intrinsics.checkNotNullExpressionValue(request, message);
        return request;
    }

    /**
     * Reads version, language and time zone at subscription time and leaves token, Android ID and
     * advertising ID null.
     */
    private static final SingleSource<AuthorizationDataRequest> createRequestWithoutToken(AuthRequestCreator authRequestCreator) {
        Intrinsics.checkNotNullParameter(authRequestCreator, "this$0");
        String appVersion = authRequestCreator.deviceInfo.getAppVersion();
        String language = authRequestCreator.deviceInfo.getLanguage();
        String timeZoneId = authRequestCreator.deviceInfo.getTimeZoneId();
        return Single.just(new AuthorizationDataRequest(1, null, language, timeZoneId, null, appVersion, null));
    }

    /**
     * Adapts the Kotlin Function1 to the lambda flatMap expects by invoking it and casting the
     * result.
     */
    private static final SingleSource applyTokenMapper(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource) function1.invoke(obj);
    }

    private static final SingleSource<AuthorizationDataRequest> createRequestWithToken(AuthRequestCreator authRequestCreator, String fcmToken) throws GooglePlayServicesRepairableException {
        Intrinsics.checkNotNullParameter(authRequestCreator, "this$0");
        Intrinsics.checkNotNullParameter(fcmToken, "$fcmToken");
        String appVersion = authRequestCreator.deviceInfo.getAppVersion();
        String language = authRequestCreator.deviceInfo.getLanguage();
        String timeZoneId = authRequestCreator.deviceInfo.getTimeZoneId();
        String advertisingId = authRequestCreator.deviceInfo.getAdvertisingId();
        String androidId = authRequestCreator.deviceInfo.getAndroidId();
        return Single.just(new AuthorizationDataRequest(1, fcmToken, language, timeZoneId, androidId, appVersion, advertisingId));
    }
}
