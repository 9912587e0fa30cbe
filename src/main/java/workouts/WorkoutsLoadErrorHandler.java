package workouts;

import app.log.a_2;

import lm.Unit;

import wm.Lambda;

import vm.Function1;

final class WorkoutsLoadErrorHandler extends Lambda implements Function1 {
    public static final WorkoutsLoadErrorHandler INSTANCE = new WorkoutsLoadErrorHandler();

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.a;
    }

    /**
     * Only logs the error. The view is not told and the view model keeps its old counts.
     */
    public final void invoke(Throwable throwable) {
        a_2.a.d(throwable, "Error occurred while loading workouts!");
    }

    WorkoutsLoadErrorHandler() {
        super(1);
    }
}
