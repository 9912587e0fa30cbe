package app.rx.observer;

import app.common.SchedulersRx;

import em.c_2;

import io.reactivex.Completable;

import kl.a_2;

public abstract class BaseCompletableUseCase {
    private a_2 disposables = new a_2();

    /**
     * This is built anew on every execute or prepareCompletable call, so each run gets its own
     * Completable.
     */
    protected abstract Completable buildUseCaseCompletable();

    // Runs on the IO scheduler and delivers the result on the main thread.
    public final void execute(c_2 observer) {
        disposables.c(buildUseCaseCompletable()
                .subscribeOn(SchedulersRx.INSTANCE.ioScheduler())
                .observeOn(SchedulersRx.INSTANCE.mainThread())
                .subscribeWith(observer));
    }

    public final void dispose() {
        disposables.d();
    }

    /**
     * This returns the scheduled chain without subscribing. It is not handed to disposables, so
     * the caller owns that subscription.
     */
    public final Completable prepareCompletable() {
        return buildUseCaseCompletable()
                .subscribeOn(SchedulersRx.INSTANCE.ioScheduler())
                .observeOn(SchedulersRx.INSTANCE.mainThread());
    }
}
