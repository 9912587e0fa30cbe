package app.program;

import app.workout.ProgramEntity;

import io.reactivex.x_2;

import java.util.List;

/**
 * Source of workout programs, fetched either as a whole list or as one program by id.
 */
public interface ProgramRepository {
    x_2<List<ProgramEntity>> loadPrograms();

    x_2<ProgramEntity> loadProgram(long programId);
}
