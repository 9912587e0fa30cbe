/*
 * Local persistence contract for training data: it saves mapped program, workout and exercise
 * lists, and reads programs back as Singles.
 */
package app.training;

import io.reactivex.Single;

import java.util.List;

import app.workout.ProgramEntity;

public abstract interface TrainingLocalStore {
  public abstract void saveTrainingData(
      final TrainingMappingResults results);

  public abstract Single<ProgramEntity> getProgram(final long id);

  public abstract Single<List<ProgramEntity>> getPrograms();

}
