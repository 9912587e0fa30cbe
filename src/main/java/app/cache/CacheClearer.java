/*
 * Adapts a cache wipe to the DailyPushScheduler contract: schedule hands back a Completable that,
 * once subscribed, clears the app's cache files through FileUtils using the context given at
 * construction.
 */
package app.cache;

import android.content.Context;

import io.reactivex.Completable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import push.contract.DailyPushScheduler;

import util.FileUtils;

public final class CacheClearer implements DailyPushScheduler {
    
    private final Context appContext;

    public CacheClearer(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
    }

    private static final Unit clearCacheFiles(CacheClearer cacheClearer) {
        Intrinsics.checkNotNullParameter(cacheClearer, "this$0");
        FileUtils.INSTANCE.clearCache(cacheClearer.appContext);
        return Unit.INSTANCE;
    }

    @Override
    public Completable schedule() {
        CacheClearer cacheClearer = this;
        // fromCallable defers the wipe until subscription and repeats it on each subscription; an
        // exception thrown by clearCache reaches the subscriber as an error.
        Completable completable = Completable.fromCallable(() -> clearCacheFiles(cacheClearer));
        Intrinsics.checkNotNullExpressionValue(completable, "fromCallable { FileUtils.clearCache(context) }");
        return completable;
    }
}
