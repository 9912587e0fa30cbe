/*
 * A Function1 that ignores the Throwable it receives and returns Unit. It serves as the subscribe
 * error handler for purchase updates.
 */
package com.jalvivo.bettermen.presentation.view.subscription.expired;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NoOpErrorHandler implements Function1<Throwable, Unit> {

    static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    private NoOpErrorHandler() {
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // no-op
        return Unit.INSTANCE;
    }
}
