package app.rx.observer;

import em.d_2;

/**
 * Every emission, error and completion is logged and otherwise ignored.
 */
public final class LoggingObserver<T> extends d_2<T> {
    @Override
    public void onNext(T t) {
        co.a_2.a.a("onSuccess %s", t);
    }

    @Override
    public void onError(Throwable e) {
        co.a_2.a.c(e);
    }


    @Override
    public void onComplete() {
        co.a_2.a.a("onComplete");
    }
}
