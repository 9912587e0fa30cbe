/*
 * Maps a goal to a short label: muscle gain gives "gain", weight loss gives "lose", and null gives
 * "empty".
 */
package app.goal;

public final class GoalTypeLabels {
    public static final String getGoalName(GoalType $this$goalName) {
        if ($this$goalName == null) {
            return "empty";
        }
        switch ($this$goalName) {
            case MUSCLE_GAIN: {
                return "gain";
            }
            case WEIGHT_LOSS: {
                return "lose";
            }
            // Reached by no current constant; it keeps any added goal mapped to "empty".
            default:
                return "empty";
        }
    }
}
