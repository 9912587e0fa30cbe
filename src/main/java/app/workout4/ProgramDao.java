/*
 * Declares the program store: reads of all programs or of one program by id as RxJava Singles,
 * plus blocking writes that clear the table and refill it.
 */
package app.workout4;

import io.reactivex.Single;

import java.util.List;

import app.workout.ProgramEntity;

public abstract class ProgramDao {

    public abstract Single<List<ProgramEntity>> getAll();

    public abstract Single<ProgramEntity> getById(long id);

    public abstract void deleteAll();

    public abstract void insertAll(List<ProgramEntity> programList);

    // Clears the table, then stores the given list.
    public void replaceAll(List<ProgramEntity> programList) {
        deleteAll();
        insertAll(programList);
    }
}
