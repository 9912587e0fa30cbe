/*
 * Completable observer that only logs: completion at debug level and errors through Timber.e.
 * MainPresenter uses it where the outcome needs no handling.
 */
package app.rx.observer;

import io.reactivex.observers.DisposableCompletableObserver;

public class LoggingCompletableObserver extends DisposableCompletableObserver {
    @Override
    public void onComplete() {
        timber.log.Timber.d("onComplete");
    }

    @Override
    public void onError(Throwable e) {
        timber.log.Timber.e(e);
    }
}
