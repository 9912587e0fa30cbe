/*
 * Logs a throwable with its stack trace at error level when loading the workout list fails;
 * WorkoutsPresenter.loadWorkouts passes the shared INSTANCE as that subscription's error callback,
 * and each call returns Unit.
 */
package workouts;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

final class WorkoutsLoadErrorHandler extends Lambda implements Function1 {
    public static final WorkoutsLoadErrorHandler INSTANCE = new WorkoutsLoadErrorHandler();

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Timber.Forest.e(throwable, "Error occurred while loading workouts!");
    }

    WorkoutsLoadErrorHandler() {
        super(1);
    }
}
