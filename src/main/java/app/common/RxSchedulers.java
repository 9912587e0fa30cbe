/*
 * Hands out the main-thread and IO schedulers through a SchedulerProvider held in a private static
 * field, so every caller of the shared instance gets schedulers from the same provider.
 */
package app.common;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class RxSchedulers {
    public static final RxSchedulers instance = new RxSchedulers();
    // The names other callers use for instance.
    public static final RxSchedulers INSTANCE = instance;
    public static final RxSchedulers Companion = instance;
    /**
     * Starts as DefaultSchedulerProvider. The accessors read it on every call rather than caching
     * the schedulers.
     */
    private static SchedulerProvider schedulerProvider = new DefaultSchedulerProvider();

    /**
     * Abstraction the two accessors delegate to.
     */
    public interface SchedulerProvider {
        Scheduler mainThread2();

        Scheduler io2();
    }

    private RxSchedulers() {
    }

    /**
     * Maps the two methods to RxAndroid's main-thread scheduler and RxJava's IO scheduler.
     */
    public static final class DefaultSchedulerProvider implements SchedulerProvider {
        @Override // app.common.RxSchedulers.SchedulerProvider
        public Scheduler mainThread2() {
            Scheduler mainThread = AndroidSchedulers.mainThread();
            Intrinsics.checkNotNullExpressionValue(mainThread, "mainThread()");
            return mainThread;
        }

        @Override // app.common.RxSchedulers.SchedulerProvider
        public Scheduler io2() {
            Scheduler io = Schedulers.io();
            Intrinsics.checkNotNullExpressionValue(io, "io()");
            return io;
        }
    }

    public final Scheduler mainThreadScheduler() {
        return schedulerProvider.mainThread2();
    }

    public final Scheduler ioScheduler() {
        return schedulerProvider.io2();
    }
}
