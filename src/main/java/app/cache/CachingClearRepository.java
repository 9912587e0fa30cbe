/*
 * Exposes a stored DailyPushScheduler as a PushSender; each send call asks that scheduler's
 * schedule() again and returns its Completable unchanged.
 */
package app.cache;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import push.contract.DailyPushScheduler;
import push.contract.PushSender;

public final class CachingClearRepository implements PushSender {
    
    private final DailyPushScheduler cacheStore;

    public CachingClearRepository(DailyPushScheduler dailyPushScheduler) {
        super();
        Intrinsics.checkNotNullParameter(dailyPushScheduler, "fileSystemLocalStore");
        this.cacheStore = dailyPushScheduler;
    }

    @Override
    public Completable send() {
        return this.cacheStore.schedule();
    }
}
