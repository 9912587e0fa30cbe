/*
 * A stateless singleton used as the error callback of the program card load: the untyped invoke
 * casts its argument to Throwable, logs it with a fixed message through LogFacade and returns
 * Unit.
 */
package app.programcard;

import app.log.LogFacade;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LoadErrorHandler extends Lambda implements Function1 {
    public static final LoadErrorHandler instance = new LoadErrorHandler();

    LoadErrorHandler() {
        super(1);
    }

    /**
     * The untyped entry point called through Function1; an argument that is not a Throwable fails
     * the cast with ClassCastException before anything is logged.
     */
    @Override
    public Object invoke(Object e) { //Throwable
        this.invoke((Throwable) e);

        return Unit.INSTANCE;
    }


    public final void invoke(Throwable e) {
        LogFacade.Companion.logMessageWithThrowable(e,
                "Error occurred while loading program"
        );
    }
}
