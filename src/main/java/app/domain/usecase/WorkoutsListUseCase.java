/*
 * Builds the workout list for one program by merging workouts with finished-workout progress and
 * user properties, and after delivering it starts a separate fetch of exercises for one workout
 * chosen from that list. buildUseCaseCompletable begins with the user properties; for each emitted
 * value, LoadWorkoutsWithProgress chooses the workout-request flag from the request and those
 * properties, zips the workouts fetch with the progress fetch and has WorkoutMapper merge both
 * with the properties. doAfterSuccess then hands the merged list to loadExercisesForWorkout, whose
 * own subscription reports to a LoggingSingleObserver rather than to the caller. setRequest must
 * be called before the returned Single is subscribed, since every read of the request happens
 * inside these callbacks.
 */
package app.domain.usecase;

import app.entity.UserPropertiesEntity;
import app.retry.UnauthorizedRetryHandler;
import app.rx.observer.BaseSingleUseCase;
import app.rx.observer.LoggingSingleObserver;
import app.workout.ExerciseEntity;
import app.workout.WorkoutEntity;
import app.workout.request.InternalWorkoutRequest;
import app.workout.request.WorkoutRepository;
import app.workout.request.WorkoutsRequest;
import app.workout2.Exercise;
import app.workout2.Workout;
import app.workout3.ExercisesRepository;
import app.workout3.ExercisesRequest;
import app.workout5.FinishedWorkoutEntity;
import mapper.ExerciseListMapper;
import mapper.WorkoutMapper;
import userdata.UserDataRepository;
import workout2.WorkoutApi;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class WorkoutsListUseCase extends BaseSingleUseCase<List<Workout>> {

    private final WorkoutMapper workoutsMapper;
    private final ExerciseListMapper exercisesMapper;
    private final WorkoutRepository workoutsRepository;
    private final UserDataRepository userPropertiesRepository;
    private final UnauthorizedRetryHandler authorizationErrorHandler;
    private final ExercisesRepository exercisesRepository;
    private final WorkoutApi progressRepository;
    /**
     * Read when the user properties arrive: invoke, fetchWorkoutsFromRemote and fetchProgressList
     * each read it then, so the latest setRequest before that moment is the one used.
     */
    private WorkoutsRequest request;

    public WorkoutsListUseCase(
            WorkoutMapper workoutsMapper,
            ExerciseListMapper exercisesMapper,
            WorkoutRepository workoutsRepository,
            UserDataRepository userPropertiesRepository,
            UnauthorizedRetryHandler authorizationErrorHandler,
            ExercisesRepository exercisesRepository,
            WorkoutApi progressRepository
    ) {
        super();
        Intrinsics.checkNotNullParameter(workoutsMapper, "workoutsMapper");
        Intrinsics.checkNotNullParameter(exercisesMapper, "exercisesMapper");
        Intrinsics.checkNotNullParameter(workoutsRepository, "workoutsRepository");
        Intrinsics.checkNotNullParameter(userPropertiesRepository, "userPropertiesRepository");
        Intrinsics.checkNotNullParameter(authorizationErrorHandler, "authorizationErrorHandler");
        Intrinsics.checkNotNullParameter(exercisesRepository, "exercisesRepository");
        Intrinsics.checkNotNullParameter(progressRepository, "progressRepository");
        this.workoutsMapper = workoutsMapper;
        this.exercisesMapper = exercisesMapper;
        this.workoutsRepository = workoutsRepository;
        this.userPropertiesRepository = userPropertiesRepository;
        this.authorizationErrorHandler = authorizationErrorHandler;
        this.exercisesRepository = exercisesRepository;
        this.progressRepository = progressRepository;
    }

    public final void setRequest(WorkoutsRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

    @Override
    protected Single<List<Workout>> buildUseCaseCompletable() {
        // The user properties head the chain because they decide how the workouts are requested,
        // so the rest runs inside flatMap.
        Single result = this.userPropertiesRepository.get();

        final class LoadWorkoutsWithProgress
                extends Lambda<SingleSource<? extends List<? extends Workout>>>
                implements Function1<UserPropertiesEntity, SingleSource<? extends List<? extends Workout>>> {

            LoadWorkoutsWithProgress() {
                super(1);
            }

            private static final List<Workout> mergeWorkouts(
                    WorkoutsListUseCase useCase,
                    UserPropertiesEntity it,
                    List<WorkoutEntity> workoutEntities,
                    List<FinishedWorkoutEntity> progressEntities
            ) {
                Intrinsics.checkNotNullParameter(useCase, "this$0");
                Intrinsics.checkNotNullParameter(it, "$it");
                Intrinsics.checkNotNullParameter(workoutEntities, "t1");
                Intrinsics.checkNotNullParameter(progressEntities, "t2");

                // The mapper receives both lists plus the same properties object that decided the
                // request flag.
                return getWorkoutsMapper(useCase).mapWorkouts(workoutEntities, progressEntities, it);
            }

            @Override
            public final SingleSource<? extends List<Workout>> invoke(UserPropertiesEntity it) {
                Intrinsics.checkNotNullParameter(it, "it");

                WorkoutsRequest request = getRequest(WorkoutsListUseCase.this);
                if (request == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("request");
                    request = null;
                }
                // Both conditions must hold for the flag: with checkUserProperties true and
                // demoWorkoutPassed true, workouts are requested with isDemo false; if either is
                // false, isDemo is true.
                boolean isFirstWorkout = request.isCheckUserProperties() && it.isDemoWorkoutPassed();
                WorkoutsListUseCase useCase = isFirstWorkout ? WorkoutsListUseCase.this : WorkoutsListUseCase.this;
                Single workouts = fetchWorkoutsFor(useCase, !isFirstWorkout);
                Single progress = loadProgressList(WorkoutsListUseCase.this);
                // zip waits for both the workouts and the progress list; an error from either
                // fails the Single and skips doAfterSuccess.
                return Single.zip(
                        (SingleSource) workouts,
                        (SingleSource) progress,
                        (List workoutEntities, List progressEntities) -> mergeWorkouts(WorkoutsListUseCase.this, it, workoutEntities, progressEntities)
                );
            }
        }

        Function1 loadWorkouts = (Function1) (new LoadWorkoutsWithProgress());
        // flatMap replaces the properties value with the merged list, so from here the Single
        // carries List<Workout>.
        result = result.flatMap(o -> invokeFlatMapSingle(loadWorkouts, o));
        final class LoadedWorkoutsConsumer extends Lambda implements Function1 {
            LoadedWorkoutsConsumer() {
                super(1);
            }

            public final void consume(List<Workout> list) {
                WorkoutsListUseCase useCase = WorkoutsListUseCase.this;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                onWorkoutsLoaded(useCase, list);
            }

            @Override
            public Object invoke(Object o) {
                // The returned Unit is what invokeSubscribeConsumer discards.
                consume((List<Workout>) o);
                return Unit.INSTANCE;
            }
        }

        Function1 onLoaded = new LoadedWorkoutsConsumer();
        // doAfterSuccess runs after the downstream observer has received the list, so the exercise
        // fetch never delays or changes the result, and an exception thrown there cannot reach
        // that observer.
        result = result.doAfterSuccess(o -> invokeSubscribeConsumer(onLoaded, o));

        Intrinsics.checkNotNullExpressionValue(result, "override fun buildUseCas\u2026)\n                }\n    }");
        return result;
    }


    private static final SingleSource invokeFlatMapSingle(Function1 function, Object value) {
        return (SingleSource) function.invoke(value);
    }

    private static final void invokeSubscribeConsumer(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * isDemo fills the second InternalWorkoutRequest argument; the program id comes from the
     * request set through setRequest.
     */
    private final Single<List<WorkoutEntity>> fetchWorkoutsFromRemote(boolean isDemo) {
        WorkoutsRequest request = this.request;
        if (request == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            request = null;
        }
        long programId = request.getProgramId();
        WorkoutRepository workoutRepository = this.workoutsRepository;
        InternalWorkoutRequest internalRequest = new InternalWorkoutRequest(programId, isDemo);
        Single<List<WorkoutEntity>> workouts = workoutRepository.loadWorkouts(internalRequest);
        // Only this workouts request is routed through authorizationErrorHandler, which decides
        // from each error whether loadWorkouts is subscribed again; fetchProgressList has no such
        // retry.
        Single workoutsWithErrorHandler = workouts.retryWhen(authorizationErrorHandler);
        Intrinsics.checkNotNullExpressionValue(workoutsWithErrorHandler, "workoutsRepository.getWo\u2026uthorizationErrorHandler)");
        return (Single) workoutsWithErrorHandler;
    }

    private final Single<List<FinishedWorkoutEntity>> fetchProgressList() {
        WorkoutApi progressRepository = this.progressRepository;
        WorkoutsRequest request = this.request;
        if (request == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            request = null;
        }
        // Progress is looked up by the same program id as the workouts, so zip merges lists of one
        // program.
        return progressRepository.getWorkoutsByPlan(request.getProgramId());
    }

    private final void loadExercisesForWorkout(List<Workout> workouts) {
        // An empty list returns without any repository call.
        if (!workouts.isEmpty()) {
            Workout firstWorkout = null;
            Iterator<Workout> iterator = workouts.iterator();
            while (iterator.hasNext()) {
                Workout element = iterator.next();
                Workout it = element;
                // Picks the first workout in list order whose status equals 2 and ignores later
                // matches; for example statuses [1, 2, 2] select the second element.
                boolean matches = it.getStatus() == 2;
                if (matches) {
                    firstWorkout = element;
                    break;
                }
            }

            Workout firstInProgressWorkout = firstWorkout;
            if (firstInProgressWorkout == null) {
                // With no workout of status 2 no exercise fetch is started.
                return;
            }
            long id = firstInProgressWorkout.getId();
            ExercisesRepository exercisesRepository = this.exercisesRepository;
            // The exercises request is keyed by the selected workout's id, not by the program id.
            ExercisesRequest request = new ExercisesRequest(id);

            Single workoutExercisesList = exercisesRepository.fetchExercises(request);
            final class MapExerciseEntities extends Lambda implements Function1 {
                MapExerciseEntities() {
                    super(1);
                }

                public final List<Exercise> invoke(List<ExerciseEntity> it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return WorkoutsListUseCase.getExercisesMapper(WorkoutsListUseCase.this).map(it);
                }

                @Override
                public Object invoke(Object o) {
                    return invoke((List) o);
                }
            }
            Function1 mapper = new MapExerciseEntities();

            // Entities are converted to domain Exercise objects first, because the extractor reads
            // getVideo from those.
            Single mappedWorkoutExercises = workoutExercisesList.map(
                    o -> invokeMapWorkoutExercises(mapper, o)
            );

            Function1 extractor = WorkoutExercisesExtractor.INSTANCE;
            // The video file list goes only to LoggingSingleObserver; this use case keeps neither
            // the list nor the subscription, and an empty exercise list makes the extractor fail,
            // which reaches that observer as an error.
            mappedWorkoutExercises
                    .map(o -> invokeExtractExercises(extractor, o))
                    .subscribe(new LoggingSingleObserver<>());
        }
    }

    private static final List invokeMapWorkoutExercises(Function1 function, Object value) {
        return (List) function.invoke(value);
    }

    private static final List invokeExtractExercises(Function1 function, Object value) {
        return (List) function.invoke(value);
    }

    /**
     * Returns null before setRequest; LoadWorkoutsWithProgress checks for that before reading the
     * flag.
     */
    public static final WorkoutsRequest getRequest(WorkoutsListUseCase useCase) {
        return useCase.request;
    }

    /**
     * Static bridges let the local classes call the private fetch methods; fetchWorkoutsFor passes
     * isDemo through unchanged.
     */
    public static final Single fetchWorkoutsFor(WorkoutsListUseCase useCase, boolean isDemo) {
        return useCase.fetchWorkoutsFromRemote(isDemo);
    }

    public static final WorkoutMapper getWorkoutsMapper(WorkoutsListUseCase useCase) {
        return useCase.workoutsMapper;
    }

    public static final Single loadProgressList(WorkoutsListUseCase useCase) {
        return useCase.fetchProgressList();
    }

    /**
     * Called from doAfterSuccess with the merged list, after the caller has already received it.
     */
    public static final void onWorkoutsLoaded(WorkoutsListUseCase useCase, List workouts) {
        useCase.loadExercisesForWorkout(workouts);
    }

    public static final ExerciseListMapper getExercisesMapper(WorkoutsListUseCase useCase) {
        return useCase.exercisesMapper;
    }

}
