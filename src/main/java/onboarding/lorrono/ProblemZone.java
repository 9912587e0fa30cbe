/*
 * Body zones a user can pick during onboarding, each with a fixed numeric id from 1 to 4; the
 * companion maps an id back to its zone.
 */
package onboarding.lorrono;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ProblemZone {
    CHEST(1),
    ARMS(2),
    BELLY(3),
    LEGS(4);

    /**
     * No zone has this id, so passing it to fromId throws.
     */
    public static final int NO_PROBLEM_ZONES = -1;

    public static final Companion Companion = new Companion(null);

    private final int id;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Linear search over values: fromId(3) returns BELLY, while 0 or 5 throws
         * NoSuchElementException.
         */
        public final ProblemZone fromId(int id) {
            for (ProblemZone problemZone : ProblemZone.values()) {
                if (problemZone.getId() == id) {
                    return problemZone;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }

    ProblemZone(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    /** The zone as onboarding analytics log it: its name in lower case, e.g. "chest". */
    public final String getAnalyticsName() {
        // Locale.US keeps the lower-case form the same under every device locale.
        return name().toLowerCase(java.util.Locale.US);
    }
}
