/*
 * A shared one-argument function that passes a Throwable to LogFacade.logThrowable and returns
 * Unit. ExercisesPresenter uses it as the error consumer of the exercise-loading subscription,
 * which runs after the screen's error display.
 */
package exercises;

import app.log.LogFacade;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ExercisesErrorLogger extends Lambda implements Function1 {
    public static final ExercisesErrorLogger INSTANCE = new ExercisesErrorLogger();

    ExercisesErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        LogFacade.broadcaster.logThrowable(th);
    }
}
