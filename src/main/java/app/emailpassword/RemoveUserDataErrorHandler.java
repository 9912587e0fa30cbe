/*
 * Singleton one-argument function that logs a throwable's message as an error and returns Unit;
 * UserDataPresenter calls it as the subscribe error callback.
 */
package app.emailpassword;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.log.LogFacade;

final class RemoveUserDataErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final RemoveUserDataErrorHandler INSTANCE = new RemoveUserDataErrorHandler();

    RemoveUserDataErrorHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        LogFacade.LOGGER.logError("Could not remove user data: " + throwable.getMessage());
        return Unit.INSTANCE;
    }
}
