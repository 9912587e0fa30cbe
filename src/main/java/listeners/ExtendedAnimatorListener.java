/*
 * Adds static no-op bodies for the four Animator.AnimatorListener callbacks, which implementers
 * can call explicitly. The interface declares no default methods itself, so Java implementers must
 * still write all four callbacks. Each body only checks that the animator is non-null, and
 * DefaultImpls forwards start, end and cancel to Defaults.
 */
package listeners;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public interface ExtendedAnimatorListener extends Animator.AnimatorListener {

    /**
     * No-op bodies that only check the animator argument.
     */
    final class Defaults {
        /**
         * Throws if animator is null; otherwise does nothing, and the other three bodies behave
         * the same way.
         */
        public static void onAnimationStart(ExtendedAnimatorListener $this, Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animator");
        }

        public static void onAnimationEnd(ExtendedAnimatorListener $this, Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animator");
        }

        public static void onAnimationCancel(ExtendedAnimatorListener $this, Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animator");
        }

        public static void onAnimationRepeat(ExtendedAnimatorListener $this, Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animator");
        }
    }

    /**
     * The same no-op bodies under the name Kotlin gives an interface's default methods, with
     * onAnimationRepeat as well.
     */
    final class DefaultImpls {
        public static void onAnimationStart(ExtendedAnimatorListener $this, Animator animator) {
            Defaults.onAnimationStart($this, animator);
        }

        public static void onAnimationEnd(ExtendedAnimatorListener $this, Animator animator) {
            Defaults.onAnimationEnd($this, animator);
        }

        public static void onAnimationCancel(ExtendedAnimatorListener $this, Animator animator) {
            Defaults.onAnimationCancel($this, animator);
        }

        /**
         * Checks the animator inline instead of forwarding to Defaults, with the same result.
         */
        public static void onAnimationRepeat(ExtendedAnimatorListener $this, Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animator");
        }
    }
}
