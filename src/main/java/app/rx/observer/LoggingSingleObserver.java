package app.rx.observer;

import em.e_2;

/**
 * The success value is logged; errors are logged and not passed on.
 */
public class LoggingSingleObserver<T> extends e_2<T> {
    @Override
    public void d(T uri) {
        co.a_2.a.a("onSuccess %s", uri);
    }

    @Override
    public void onError(Throwable e) {
        co.a_2.a.c(e);
    }
}
