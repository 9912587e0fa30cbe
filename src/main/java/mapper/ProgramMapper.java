/*
 * Contract for building domain Programs from program entities together with the finished-workout
 * records used for their completed counts.
 */
package mapper;

import app.workout.ProgramEntity;
import app.workout2.Program;
import app.workout5.FinishedWorkoutEntity;

import java.util.List;

public interface ProgramMapper {

    Program mapProgram(ProgramEntity programEntity, List<FinishedWorkoutEntity> progressList);

    List<Program> mapPrograms(List<ProgramEntity> programEntityList, List<FinishedWorkoutEntity> progressList);

}
