package app.workout.active;

import androidx.annotation.NonNull;

import app.log.a_2;

import em.c_2;

import wm.Intrinsics;

/**
 * Observer for the demo finish; both outcomes are only logged.
 */
public final class FinishDemoWorkoutObserver extends c_2 {

    FinishDemoWorkoutObserver() {
    }

    @Override
    public void onComplete() {
        a_2.a.a("Finish demo workout completed!");
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Intrinsics.g(e, "e");
        a_2.a.d(e, "Failed to send finish demo workout!");
    }
}
