/*
 * Base for use cases whose work is a Completable: subclasses supply the stream, and this class
 * adds the io and main-thread schedulers. execute(observer) subscribes and keeps the subscription
 * so dispose can cancel it. prepareCompletable and execute() return the scheduled stream
 * unsubscribed, leaving its subscription to the caller.
 */
package app.rx.observer;

import app.common.RxSchedulers;

import io.reactivex.observers.DisposableCompletableObserver;

import io.reactivex.Completable;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseCompletableUseCase {
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Invoked on every execute or prepare call, so each call gets a fresh stream.
     */
    protected abstract Completable buildUseCaseCompletable();

    // Runs on the IO scheduler and delivers the result on the main thread.
    public final void execute(DisposableCompletableObserver observer) {
        disposables.add(buildUseCaseCompletable()
                .subscribeOn(RxSchedulers.instance.ioScheduler())
                .observeOn(RxSchedulers.instance.mainThreadScheduler())
                .subscribeWith(observer));
    }

    /**
     * Uses clear rather than dispose, so execute still works afterwards.
     */
    public final void dispose() {
        disposables.clear();
    }

    public final Completable prepareCompletable() {
        return buildUseCaseCompletable()
                .subscribeOn(RxSchedulers.instance.ioScheduler())
                .observeOn(RxSchedulers.instance.mainThreadScheduler());
    }

    // The name other callers use for prepareCompletable.
    public final Completable execute() {
        return prepareCompletable();
    }
}
