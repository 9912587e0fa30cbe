/*
 * Logs only the message of a throwable raised while fetching the feedback-day config, without its
 * stack trace; WorkoutsPresenter passes the shared INSTANCE as that subscription's error callback.
 */
package workouts;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

final class FeedbackConfigErrorHandler extends Lambda implements Function1 {
    public static final FeedbackConfigErrorHandler INSTANCE = new FeedbackConfigErrorHandler();

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Timber.Forest.e("error when retrieving feedbackDayAbConfig " + throwable.getMessage());
    }

    FeedbackConfigErrorHandler() {
        super(1);
    }
}
