/*
 * Use case that loads one program by id and merges it with that program's workouts into a single
 * Program. setRequest must be called before the Single is built, because buildUseCaseCompletable
 * reads the request and throws an uninitialized-property exception when none was set. The program
 * Single from ProgramRepository and the workouts Single from WorkoutApi are zipped, so the result
 * emits only when both succeed, and ProgramMapper.mapProgram combines them.
 */
package app.programs2;

import app.rx.observer.BaseSingleUseCase;

import app.program.ProgramRepository;

import app.program.SingleProgramRequest;

import app.workout.ProgramEntity;

import app.workout2.Program;

import mapper.ProgramMapper;

import workout2.WorkoutApi;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramDetailLoader extends BaseSingleUseCase<Program> {

    private final ProgramMapper programsMapper;

    private final ProgramRepository programsRepository;

    private final WorkoutApi progressRepository;

    /**
     * Read when the Single is built, so calling setRequest later does not change the program id
     * already passed to a built Single.
     */
    private SingleProgramRequest request;

    public ProgramDetailLoader(ProgramMapper programsMapper, ProgramRepository programsRepository, WorkoutApi progressRepository) {
        Intrinsics.checkNotNullParameter(programsMapper, "programsMapper");
        Intrinsics.checkNotNullParameter(programsRepository, "programsRepository");
        Intrinsics.checkNotNullParameter(progressRepository, "progressRepository");

        this.programsMapper = programsMapper;
        this.programsRepository = programsRepository;
        this.progressRepository = progressRepository;
    }

    /**
     * Zip combiner: t1 is the program entity and t2 the workouts list for the same program id, and
     * ProgramMapper does the merging.
     */
    private static final Program combineProgramDetail(ProgramDetailLoader this$0, ProgramEntity t1, List t2) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(t1, "t1");
        Intrinsics.checkNotNullParameter(t2, "t2");
        return this$0.programsMapper.mapProgram(t1, t2);
    }

    public final void setRequest(SingleProgramRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

    @Override // app.rx.observer.BaseSingleUseCase
    protected Single<Program> buildUseCaseCompletable() {
        ProgramRepository programRepository = this.programsRepository;
        SingleProgramRequest singleProgramRequest = this.request;

        SingleProgramRequest singleProgramRequest2 = null;
        if (singleProgramRequest == null) {
            // Throws when setRequest was never called, so the null assignment after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("request");
            singleProgramRequest = null;
        }
        // Both sources take the same program id from the request, so the entity and the workouts
        // describe one program.
        Single<ProgramEntity> loadProgram = programRepository.loadProgram(singleProgramRequest.getProgramId());
        WorkoutApi workoutApi = this.progressRepository;

        SingleProgramRequest singleProgramRequest3 = this.request;
        if (singleProgramRequest3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
        } else {
            singleProgramRequest2 = singleProgramRequest3;
        }
        final ProgramDetailLoader programDetailLoader = this;
        // Single.zip subscribes to both sources and calls the combiner once with both results. An
        // error from either source disposes the other and fails the whole Single.
        Single zipped = Single.zip(loadProgram, workoutApi.getWorkoutsByPlan(singleProgramRequest2.getProgramId()), (programEntity, list) -> combineProgramDetail(programDetailLoader, (ProgramEntity) programEntity, (List) list));
        Intrinsics.checkNotNullExpressionValue(zipped, "zip(programsRepository.g\u20261, t2)\n                })");
        return zipped;
    }
}
