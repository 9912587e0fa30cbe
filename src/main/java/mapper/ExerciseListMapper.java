/*
 * Contract for turning a list of exercise entities into domain Exercise objects.
 */
package mapper;

import app.workout.ExerciseEntity;
import app.workout2.Exercise;

import java.util.List;

public interface ExerciseListMapper {

    List<Exercise> map(List<ExerciseEntity> exerciseEntities);

}
