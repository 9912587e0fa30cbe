/*
 * Stores training data in the app database: a save writes programs, workouts and exercises through
 * three DAOs in that order, and reads query programs only.
 */
package app.training;

import com.jalvivo.bettermen.data.db.AppDatabase;

import io.reactivex.Single;

import java.util.List;

import app.workout.ProgramEntity;

public final class TrainingLocalStoreImpl implements TrainingLocalStore {
  private final AppDatabase database;

  public TrainingLocalStoreImpl(final AppDatabase appDatabase) {
    super();
    this.database = appDatabase;
  }

  @Override
  public void saveTrainingData(final TrainingMappingResults trainingData) {
    // Programs go to getPurchaseDao, workouts to getEventDao and exercises to getUserDao;
    // getProgram and getPrograms read from the same DAO the programs are written to.
    this.database.getPurchaseDao().insertAll(trainingData.getProgramList());
    this.database.getEventDao().insertAll(trainingData.getWorkoutList());
    this.database.getUserDao().insertAll(trainingData.getExerciseList());
  }

  @Override
  public Single<ProgramEntity> getProgram(final long id) {
    return this.database.getPurchaseDao().getById(id);
  }

  @Override
  public Single<List<ProgramEntity>> getPrograms() {
    return this.database.getPurchaseDao().getAll();
  }
}
