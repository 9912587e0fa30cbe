/*
 * Abstract contract for the finished-workout table: bulk delete, single and bulk insert, and
 * reactive reads of all rows or of one program's rows. FinishedWorkoutDaoImpl supplies the SQL.
 */
package app.workout.data;

import app.workout5.FinishedWorkoutEntity;

import io.reactivex.Single;

import java.util.List;

public abstract class FinishedWorkoutDao {

    public abstract void deleteAll();

    public abstract void insertAll(final List<FinishedWorkoutEntity> entities);

    public abstract void insert(final FinishedWorkoutEntity entity);

    public abstract Single<List<FinishedWorkoutEntity>> getByProgramId(final long programId);

    public abstract Single<List<FinishedWorkoutEntity>> getAll();

}
