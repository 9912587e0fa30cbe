/*
 * Single-valued counterpart of the completable base: a subclass builds the Single, and
 * execute(observer) subscribes it with io work and main-thread delivery while keeping the
 * subscription for dispose. prepareCompletable and its four aliases return the scheduled Single
 * unsubscribed, so whoever subscribes owns that Disposable, as MainPresenter does with its
 * disposables.
 */
package app.rx.observer;

import app.common.RxSchedulers;

import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseSingleUseCase<T> {
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Built anew for every call, so repeated executes repeat the work.
     */
    protected abstract Single<T> buildUseCaseCompletable();

    // Runs on the IO scheduler and delivers the result on the main thread.
    public final void execute(DisposableSingleObserver<T> observer) {
        disposables.add(buildUseCaseCompletable()
                .subscribeOn(RxSchedulers.instance.ioScheduler())
                .observeOn(RxSchedulers.instance.mainThreadScheduler())
                .subscribeWith(observer));
    }

    /**
     * Uses clear, so the use case still accepts new executes afterwards.
     */
    public final void dispose() {
        disposables.clear();
    }

    public final Single<T> prepareCompletable() {
        return buildUseCaseCompletable()
                .subscribeOn(RxSchedulers.instance.ioScheduler())
                .observeOn(RxSchedulers.instance.mainThreadScheduler());
    }

    // The names other callers use for prepareCompletable.
    public final Single<T> prepareSingle() {
        return prepareCompletable();
    }

    public final Single<T> buildSingle() {
        return prepareCompletable();
    }

    public final Single<T> buildUseCase() {
        return prepareCompletable();
    }

    public final Single<T> execute() {
        return prepareCompletable();
    }
}
