/*
 * Sends push notification statistics to the server through RestApi. The request's push id, type,
 * device type and app version become the call's arguments.
 */
package app.notification2;

import io.reactivex.Completable;

import api.RestApi;
import app.push.PushRequest;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationRemoteSource {

    private final RestApi restApi;

    public NotificationRemoteSource(RestApi restApi) {
        Intrinsics.checkNotNullParameter(restApi, "restApi");
        this.restApi = restApi;
    }

    public final Completable send(PushRequest notificationRequest) {
        Intrinsics.checkNotNullParameter(notificationRequest, "notificationRequest");
        // The Completable comes straight from RestApi; this method adds no retry, scheduling or
        // error handling of its own.
        return restApi.sendPushStatistics(
                notificationRequest.getPushId(),
                notificationRequest.getType(),
                notificationRequest.getDeviceType(),
                notificationRequest.getAppVersion()
        );
    }
}
