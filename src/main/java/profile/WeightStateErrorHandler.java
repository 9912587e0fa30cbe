/*
 * Singleton one-argument function that logs, by message only, a failure of addWeightEntry after
 * that method has already shown the ERROR state on the view.
 */
package profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class WeightStateErrorHandler extends Lambda implements Function1 {

    public static final WeightStateErrorHandler INSTANCE = new WeightStateErrorHandler();

    WeightStateErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        Timber.Forest.e("Could not update weight history state: " + error.getMessage());
    }
}
