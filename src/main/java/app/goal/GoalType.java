/*
 * The two goal choices, with ids 0 for muscle gain and 1 for weight loss.
 */
package app.goal;

public enum GoalType {
    MUSCLE_GAIN(0),
    WEIGHT_LOSS(1);

    private final int id;

    GoalType(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
