package app.rx.observer;

import app.common.SchedulersRx;

import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseSingleUseCase<T> {
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * This is built anew on each call, so every subscription runs its own Single.
     */
    protected abstract Single<T> buildUseCaseSingle();

    // Runs on the IO scheduler and delivers the result on the main thread.
    public final void execute(DisposableSingleObserver<T> observer) {
        disposables.add(buildUseCaseSingle()
                .subscribeOn(SchedulersRx.INSTANCE.ioScheduler())
                .observeOn(SchedulersRx.INSTANCE.mainThread())
                .subscribeWith(observer));
    }

    public final void dispose() {
        disposables.clear();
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
