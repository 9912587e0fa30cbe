/*
 * Two-state result with no payload: Success and Failure each have one shared INSTANCE, so callers
 * can compare by identity or check the subtype.
 */
package app.model.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Outcome {
    private Outcome() {
    }

    // Kotlin synthetic constructor used by the subclasses
    public Outcome(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Success extends Outcome {

        public static final Success INSTANCE = new Success();
        private Success() {
            // Passes a null marker, which the base constructor ignores before running the private
            // no-argument constructor.
            super(null);
        }
    }

    public static final class Failure extends Outcome {

        public static final Failure INSTANCE = new Failure();
        private Failure() {
            super(null);
        }
    }
}
