/*
 * The two workout places, each with a fixed integer id: GYM 0, HOME 1.
 */
package onboarding.place;

public enum WorkoutPlace {
    GYM(0),
    HOME(1);

    private final int id;

    WorkoutPlace(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
