package app.common;

import io.reactivex.Scheduler;

/**
 * The schedulers of RxSchedulers under the names some callers use.
 */
public final class SchedulersRx {
    public static final SchedulersRx INSTANCE = new SchedulersRx();

    private SchedulersRx() {
    }

    public final Scheduler ioScheduler() {
        return RxSchedulers.instance.ioScheduler();
    }

    public final Scheduler mainThread() {
        return RxSchedulers.instance.mainThreadScheduler();
    }
}
