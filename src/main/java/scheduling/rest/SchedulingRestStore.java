/*
 * PushRepository that turns its requests into RestApi calls and returns the resulting
 * Completables.
 */
package scheduling.rest;

import app.model2.NotificationStatistics;
import api.RestApi;
import app.push2.PushRepository;
import com.jalvivo.bettermen.data.network.request.ScheduleDailyPushRequest;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class SchedulingRestStore implements PushRepository {

    private final RestApi restApi;

    public SchedulingRestStore(final RestApi restApi) {
        this.restApi = restApi;
    }

    @Override
    public io.reactivex.Completable sendNotificationStatistics(final NotificationStatistics request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return restApi.sendNotificationStatistics(
                request.getPushId(),
                TimeUnit.MILLISECONDS.toSeconds(request.getDelayMillis())
        );
    }

    @Override
    public io.reactivex.Completable scheduleDailyPush(final ScheduleDailyPushRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Only the request's payload is sent; no other part of it reaches the API.
        return restApi.scheduleDailyPush(request.getPayload());
    }
}
