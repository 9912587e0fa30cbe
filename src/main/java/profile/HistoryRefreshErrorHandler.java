/*
 * Singleton one-argument function that logs a weight history load failure through Timber;
 * ProfilePresenter.loadWeightHistory uses it as its final error callback.
 */
package profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class HistoryRefreshErrorHandler extends Lambda implements Function1 {

    public static final HistoryRefreshErrorHandler INSTANCE = new HistoryRefreshErrorHandler();

    HistoryRefreshErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Casts to Throwable, so any other argument throws ClassCastException.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        Timber.Forest.e("Error occurred during history refresh: " + error.getMessage());
    }
}
