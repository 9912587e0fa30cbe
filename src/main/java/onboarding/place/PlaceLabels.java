/*
 * Maps a WorkoutPlace to a lowercase label, giving "empty" for null or for any constant not
 * listed.
 */
package onboarding.place;

public final class PlaceLabels {

    public static String getLabel(
            WorkoutPlace workoutPlace
    ) {
        if (workoutPlace == null) {
            return "empty";
        }
        switch (workoutPlace) {
            case GYM: return "gym";
            case HOME: return "home";
            default: return "empty";
        }
    }
}
