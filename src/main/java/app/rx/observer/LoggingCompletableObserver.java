package app.rx.observer;

import em.c_2;

/**
 * Completion is only logged and errors are only logged, with no other reaction.
 */
public class LoggingCompletableObserver extends c_2 {
    @Override
    public void onComplete() {
        co.a_2.a.a("onComplete");
    }

    @Override
    public void onError(Throwable e) {
        co.a_2.a.c(e);
    }
}
