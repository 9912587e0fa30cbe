/*
 * PushRepository that rejects a null request and otherwise passes both calls unchanged to a
 * SchedulingRestStore, returning the store's Completables as they are.
 */
package scheduling.rest;

import app.model2.NotificationStatistics;
import app.push2.PushRepository;
import com.jalvivo.bettermen.data.network.request.ScheduleDailyPushRequest;
import kotlin.jvm.internal.Intrinsics;

public final class SchedulingRestRepository implements PushRepository {

    /**
     * All the work happens here; this class only adds the null checks in front of it.
     */
    private final SchedulingRestStore store;

    public SchedulingRestRepository(final SchedulingRestStore store) {
        this.store = store;
    }

    @Override
    public io.reactivex.Completable sendNotificationStatistics(final NotificationStatistics request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return store.sendNotificationStatistics(request);
    }

    @Override
    public io.reactivex.Completable scheduleDailyPush(final ScheduleDailyPushRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return store.scheduleDailyPush(request);
    }
}
