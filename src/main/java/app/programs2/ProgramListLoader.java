/*
 * Use case that loads all programs and all workout progress together and merges them into a list
 * of Program through ProgramMapper.mapPrograms. The two Singles are zipped, so the result needs
 * both to succeed. The combined Single then goes through retryWhen with the unauthorized retry
 * handler, which decides from each error whether to resubscribe. Unlike the detail loader it keeps
 * no request state, so it needs no setup before being built.
 */
package app.programs2;

import app.rx.observer.BaseSingleUseCase;

import app.retry.UnauthorizedRetryHandler;

import app.program.ProgramRepository;

import app.workout2.Program;

import mapper.ProgramMapper;

import workout2.WorkoutApi;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramListLoader extends BaseSingleUseCase<List<Program>> {

    private final ProgramMapper programsMapper;

    private final ProgramRepository programsRepository;

    /**
     * Passed to retryWhen, which feeds it the stream of errors; what it emits back controls
     * whether loading is retried.
     */
    private final UnauthorizedRetryHandler authorizationErrorHandler;

    private final WorkoutApi progressRepository;

    public ProgramListLoader(ProgramMapper programsMapper, ProgramRepository programsRepository, UnauthorizedRetryHandler authorizationErrorHandler, WorkoutApi progressRepository) {
        Intrinsics.checkNotNullParameter(programsMapper, "programsMapper");
        Intrinsics.checkNotNullParameter(programsRepository, "programsRepository");
        Intrinsics.checkNotNullParameter(authorizationErrorHandler, "authorizationErrorHandler");
        Intrinsics.checkNotNullParameter(progressRepository, "progressRepository");

        this.programsMapper = programsMapper;
        this.programsRepository = programsRepository;
        this.authorizationErrorHandler = authorizationErrorHandler;
        this.progressRepository = progressRepository;
    }

    /**
     * t1 is the program list from ProgramRepository and t2 the workouts from WorkoutApi, matching
     * the order of the zip arguments.
     */
    private static final List combinePrograms(ProgramListLoader this$0, List t1, List t2) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(t1, "t1");
        Intrinsics.checkNotNullParameter(t2, "t2");
        return this$0.programsMapper.mapPrograms(t1, t2);
    }

    @Override // app.rx.observer.BaseSingleUseCase
    protected Single<List<Program>> buildUseCaseCompletable() {
        final ProgramListLoader programListLoader = this;
        // Combines the programs with the workout progress; authorization failures go to the handler
        Single zipped = Single.zip(this.programsRepository.loadPrograms(), this.progressRepository.getWorkouts(), (list, list1) -> combinePrograms(programListLoader, (List) list, (List) list1)).retryWhen(this.authorizationErrorHandler);
        Intrinsics.checkNotNullExpressionValue(zipped, "zip(programsRepository.g\u2026uthorizationErrorHandler)");
        return zipped;
    }
}
