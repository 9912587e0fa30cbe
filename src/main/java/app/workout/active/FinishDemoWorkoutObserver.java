/*
 * Logs the result of the demo-finish Completable: a debug line on completion, and an error line
 * with the throwable on failure.
 */
package app.workout.active;

import androidx.annotation.NonNull;

import timber.log.Timber;

import io.reactivex.observers.DisposableCompletableObserver;

import kotlin.jvm.internal.Intrinsics;

public final class FinishDemoWorkoutObserver extends DisposableCompletableObserver {

    /**
     * Package-private, so only code in this package creates it.
     */
    FinishDemoWorkoutObserver() {
    }

    @Override
    public void onComplete() {
        Timber.d("Finish demo workout completed!");
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Timber.e(e, "Failed to send finish demo workout!");
    }
}
