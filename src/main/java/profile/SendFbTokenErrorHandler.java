/*
 * Singleton one-argument function that logs a failed Facebook sign-in with its stack trace;
 * signInWithFacebook passes it as the final error callback, after its own doOnError step.
 */
package profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class SendFbTokenErrorHandler extends Lambda implements Function1 {

    public static final SendFbTokenErrorHandler INSTANCE = new SendFbTokenErrorHandler();

    SendFbTokenErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        Timber.Forest.e(error, "Error occurred while sending facebook fbToken");
    }
}
