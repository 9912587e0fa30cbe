package app.rx.observer;

import app.common.SchedulersRx;

import em.e_2;

import io.reactivex.Single;

import kl.a_2;

public abstract class BaseSingleUseCase<T> {
    private a_2 disposables = new a_2();

    /**
     * This is built anew on each call, so every subscription runs its own Single.
     */
    protected abstract Single<T> buildUseCaseSingle();

    // Runs on the IO scheduler and delivers the result on the main thread.
    public final void execute(e_2<T> observer) {
        disposables.c(buildUseCaseSingle()
                .subscribeOn(SchedulersRx.INSTANCE.ioScheduler())
                .observeOn(SchedulersRx.INSTANCE.mainThread())
                .subscribeWith(observer));
    }

    public final void dispose() {
        disposables.d();
    }

    /**
     * Despite the name, this returns a Single. It is not handed to disposables, so the caller must
     * dispose its own subscription.
     */
    public final Single<T> prepareCompletable() {
        return buildUseCaseSingle()
                .subscribeOn(SchedulersRx.INSTANCE.ioScheduler())
                .observeOn(SchedulersRx.INSTANCE.mainThread());
    }
}
