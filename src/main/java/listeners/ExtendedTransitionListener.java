package listeners;

import android.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public interface ExtendedTransitionListener extends Transition.TransitionListener {

    /**
     * Only start and end get no-op bodies here. Cancel, pause and resume must still be written by
     * implementers.
     */
    final class Defaults {
        public static void onTransitionStart(ExtendedTransitionListener $this, Transition transition) {
            Intrinsics.checkNotNullParameter(transition, "transition");
        }

        public static void onTransitionEnd(ExtendedTransitionListener $this, Transition transition) {
            Intrinsics.checkNotNullParameter(transition, "transition");
        }
    }
}
