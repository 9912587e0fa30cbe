package scheduling.rest;

import app.model2.NotificationStatistics;
import app.push2.PushRepository;
import com.jalvivo.bettermen.data.network.request.ScheduleDailyPushRequest;
import wm.Intrinsics;

/**
 * Thin PushRepository that hands each call straight to SchedulingRestStore, which implements the
 * same interface, so either class can be bound where PushRepository is needed.
 */
public final class SchedulingRestRepository implements PushRepository {

    private final SchedulingRestStore store;

    public SchedulingRestRepository(final SchedulingRestStore store) {
        this.store = store;
    }

    @Override
    public io.reactivex.b_2 sendNotificationStatistics(final NotificationStatistics request) {
        Intrinsics.g(request, "request");
        return store.sendNotificationStatistics(request);
    }

    @Override
    public io.reactivex.b_2 scheduleDailyPush(final ScheduleDailyPushRequest request) {
        Intrinsics.g(request, "request");
        return store.scheduleDailyPush(request);
    }
}
