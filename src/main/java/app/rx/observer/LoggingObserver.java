/*
 * Final Observable observer that only logs: each item and completion at debug level, and errors
 * through Timber.e.
 */
package app.rx.observer;

import io.reactivex.observers.DisposableObserver;

public final class LoggingObserver<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
        timber.log.Timber.d("onSuccess %s", t);
    }

    @Override
    public void onError(Throwable e) {
        timber.log.Timber.e(e);
    }


    @Override
    public void onComplete() {
        timber.log.Timber.d("onComplete");
    }
}
