/*
 * Holds the three entity lists produced when remote training programs are mapped for local
 * storage, and compares them by value.
 */
package app.training;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.workout.ExerciseEntity;
import app.workout.ProgramEntity;
import app.workout.WorkoutEntity;

public final class TrainingMappingResults {
  private final List<ProgramEntity> programList;

  private final List<WorkoutEntity> workoutList;

  private final List<ExerciseEntity> exerciseList;

  public TrainingMappingResults(final List<ProgramEntity> programList,
      final List<WorkoutEntity> workoutList, final List<ExerciseEntity> exerciseList) {
    super();
    this.programList = programList;
    this.workoutList = workoutList;
    this.exerciseList = exerciseList;
  }

  public final List<ExerciseEntity> getExerciseList() {
    return exerciseList;
  }

  public final List<ProgramEntity> getProgramList() {
    return programList;
  }

  public final List<WorkoutEntity> getWorkoutList() {
    return workoutList;
  }

  /**
   * Each list is compared with Intrinsics.areEqual, which counts two nulls as equal and otherwise
   * uses List.equals, so both element order and contents matter.
   */
  @Override
  public boolean equals(final Object o) {
    if(this == o) return true;
    if(!(o instanceof TrainingMappingResults)) return false;
    final TrainingMappingResults other = (TrainingMappingResults)o;
    if(!Intrinsics.areEqual(programList,other.programList)) return false;
    if(!Intrinsics.areEqual(workoutList,other.workoutList)) return false;
    if(!Intrinsics.areEqual(exerciseList,other.exerciseList)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Unlike equals, this needs all three lists to be non-null. Example: list hashes 1, 2 and 3
    // give (1*31 + 2)*31 + 3 = 1026, and larger values wrap on int overflow.
    return(programList.hashCode() * 31 + workoutList.hashCode()) * 31 + exerciseList.hashCode();
  }

  @Override
  public String toString() {
    // Builds the text from each list's own toString, so large lists give long output.
    return "TrainingMappingResults(programList=" + programList + ", workoutList=" + workoutList + ", exerciseList=" + exerciseList + ')';
  }
}
