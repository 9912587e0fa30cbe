/*
 * Three onboarding modes, each with a fixed numeric id, and a lookup that maps an id back to its
 * constant.
 */
package app.onboarding2;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum OnboardingMode {
    HERO(1),
    LIGHT(2),
    NEWBIE(3);

    private final int id;
    public static final Companion Companion = new Companion(null);
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first mode whose id matches. An
         * unknown id such as 0 or 4 throws NoSuchElementException instead of returning null.
         */
        public final OnboardingMode fromId(int i) {
            for (OnboardingMode onboardingMode : OnboardingMode.values()) {
                if (onboardingMode.getId() == i) {
                    return onboardingMode;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
    public final int getId() {
        return this.id;
    }

    OnboardingMode(int i) {
        this.id = i;
    }
}
