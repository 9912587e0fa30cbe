/*
 * Contract for building domain Workouts from workout entities, the user's finished-workout records
 * and the user's properties.
 */
package mapper;

import app.entity.UserPropertiesEntity;
import app.workout.WorkoutEntity;
import app.workout2.Workout;
import app.workout5.FinishedWorkoutEntity;

import java.util.List;

public interface WorkoutMapper {

    List<Workout> mapWorkouts(
            final List<WorkoutEntity> workoutList,
            final List<FinishedWorkoutEntity> progressList,
            final UserPropertiesEntity userProperties
    );

}
