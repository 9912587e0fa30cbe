package workout.demo;

import app.log.LogFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error handler for the workout load in DemoWorkoutPresenter, used through its shared INSTANCE.
 */
final class LoadErrorLogger extends Lambda implements Function1 {
    public static final LoadErrorLogger INSTANCE = new LoadErrorLogger();

    LoadErrorLogger() {
        super(1);
    }

    /**
     * Generic Function1 entry point whose cast assumes every value passed in is a Throwable.
     */
    @Override
    public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Logs the throwable with a fixed message and does nothing else.
        LogFacade.INSTANCE.logMessageWithThrowable(throwable, "Error occurred while loading workout info!");
    }
}
