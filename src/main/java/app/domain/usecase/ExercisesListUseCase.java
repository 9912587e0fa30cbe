/*
 * Loads the exercises for one request and converts the repository's entity list into domain
 * Exercise objects. A caller must call setRequest first; buildUseCaseCompletable reads the request
 * when it builds the Single, asks ExercisesRepository.fetchExercises for it and maps the emitted
 * entity list through ExerciseListMapper. The mapping runs when the resulting Single emits,
 * through the MapExercises function object and the static helpers that expose the mapper and cast
 * its result.
 */
package app.domain.usecase;

import app.workout.ExerciseEntity;
import app.workout2.Exercise;
import app.workout3.ExercisesRepository;
import app.workout3.ExercisesRequest;
import app.rx.observer.BaseSingleUseCase;
import mapper.ExerciseListMapper;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExercisesListUseCase extends BaseSingleUseCase<List<Exercise>> {

    private final ExercisesRepository exercisesRepository;
    private final ExerciseListMapper exercisesMapper;
    private ExercisesRequest request;

    public ExercisesListUseCase(ExercisesRepository exercisesRepository, ExerciseListMapper exercisesMapper) {
        super();
        Intrinsics.checkNotNullParameter(exercisesRepository, "exercisesRepository");
        Intrinsics.checkNotNullParameter(exercisesMapper, "exercisesMapper");
        this.exercisesRepository = exercisesRepository;
        this.exercisesMapper = exercisesMapper;
    }

    @Override
    protected Single<List<Exercise>> buildUseCaseCompletable() {
        ExercisesRequest request = this.request;
        // Without a prior setRequest this throws Kotlin's UninitializedPropertyAccessException
        // before any repository call is made.
        if (request == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            request = null;
        }
        Single exercises = this.exercisesRepository.fetchExercises(request);

        final class MapExercises extends Lambda implements Function1 {
            MapExercises() {
                super(1);
            }

            public final List<Exercise> invoke(List<ExerciseEntity> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Each emitted entity list is handed whole to ExerciseListMapper.map; a repository
                // error skips this step and reaches the subscriber unchanged.
                return ExercisesListUseCase.getExercisesMapper(ExercisesListUseCase.this).map(it);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((List) o);
            }
        }
        Function1 mapper = (Function1) (new MapExercises());
        exercises = exercises.map(o -> invokeMapExercises(mapper, o));
        // Fails with a NullPointerException carrying this message only if map returned null.
        Intrinsics.checkNotNullExpressionValue(exercises, "override fun buildUseCas\u2026erciseListToDomain(it) })");
        return exercises;
    }

    public final void setRequest(ExercisesRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

    public static final ExerciseListMapper getExercisesMapper(ExercisesListUseCase useCase) {
        return useCase.exercisesMapper;
    }

    /**
     * Casts the function's result to List, so a function returning another type fails here with
     * ClassCastException.
     */
    private static final List invokeMapExercises(Function1 function, Object value) {
        return (List) function.invoke(value);
    }
}
