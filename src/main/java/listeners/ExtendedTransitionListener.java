/*
 * Extends Transition.TransitionListener with one static holder of null-checking no-op bodies,
 * which implementing classes call from their own overrides. The interface declares no default
 * methods, so every implementer still writes all five callbacks.
 */
package listeners;

import android.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public interface ExtendedTransitionListener extends Transition.TransitionListener {

    /**
     * Start, end, pause and resume get no-op bodies here. Cancel must still be written by
     * implementers.
     */
    final class Defaults {
        /**
         * Throws if transition is null; otherwise does nothing, as do the other three bodies.
         */
        public static void onTransitionStart(ExtendedTransitionListener $this, Transition transition) {
            Intrinsics.checkNotNullParameter(transition, "transition");
        }

        public static void onTransitionEnd(ExtendedTransitionListener $this, Transition transition) {
            Intrinsics.checkNotNullParameter(transition, "transition");
        }

        public static void onTransitionPause(ExtendedTransitionListener $this, Transition transition) {
            Intrinsics.checkNotNullParameter(transition, "transition");
        }

        public static void onTransitionResume(ExtendedTransitionListener $this, Transition transition) {
            Intrinsics.checkNotNullParameter(transition, "transition");
        }
    }
}
