/*
 * Implements PushApi.register by logging the request and then passing it to
 * NotificationRemoteSource.send.
 */
package app.notification2;

import io.reactivex.Completable;

import app.log.LogFacade;
import app.push.PushApi;
import app.push.PushRequest;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationStatsSender implements PushApi {

    private final NotificationRemoteSource restStore;

    public NotificationStatsSender(NotificationRemoteSource restStore) {
        Intrinsics.checkNotNullParameter(restStore, "restStore");
        this.restStore = restStore;
    }

    @Override
    public Completable register(PushRequest notificationRequest) {
        Intrinsics.checkNotNullParameter(notificationRequest, "notificationRequest");
        // The log line is written when register is called, before anything subscribes to the
        // returned Completable.
        LogFacade.broadcaster.log("Sending push statistics of the notification: %s", notificationRequest.toString());

        return restStore.send(notificationRequest);
    }
}
