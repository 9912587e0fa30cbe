/*
 * Loads workout programs as single-result Rx streams, either all of them or one by id.
 */
package app.program;

import app.workout.ProgramEntity;

import io.reactivex.Single;

import java.util.List;

public interface ProgramRepository {
    Single<List<ProgramEntity>> loadPrograms();

    Single<ProgramEntity> loadProgram(long programId);
}
