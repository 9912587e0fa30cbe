/*
 * Single observer that logs the value at debug level or the error through Timber. MainPresenter
 * subclasses it and calls super first, so the log comes before the extra work.
 */
package app.rx.observer;

import io.reactivex.observers.DisposableSingleObserver;

public class LoggingSingleObserver<T> extends DisposableSingleObserver<T> {
    @Override
    public void onSuccess(T uri) {
        timber.log.Timber.d("onSuccess %s", uri);
    }

    @Override
    public void onError(Throwable e) {
        timber.log.Timber.e(e);
    }
}
