package workouts;

import app.log.a_2;

import lm.Unit;

import wm.Lambda;

import vm.Function1;

final class FeedbackConfigErrorHandler extends Lambda implements Function1 {
    public static final FeedbackConfigErrorHandler INSTANCE = new FeedbackConfigErrorHandler();

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.a;
    }

    /**
     * Only logs the error. The demo and default positions keep their previous values.
     */
    public final void invoke(Throwable throwable) {
        a_2.a.b("error when retrieving feedbackDayAbConfig " + throwable.getMessage());
    }

    FeedbackConfigErrorHandler() {
        super(1);
    }
}
