/*
 * Loads one workout by id together with its program-wide context. It first loads the requested
 * workout's entity, then uses that entity's program id to fetch every workout of the program, the
 * finished-workout progress for that plan and the user properties, and lets WorkoutMapper merge
 * the three into domain Workout objects. From the merged list it returns the element whose id
 * equals the request's workout id. setRequest must be called before buildUseCaseCompletable, and
 * the request field is read twice: once at build time for loadWorkout and again each time the
 * merged list is searched.
 */
package app.domain.usecase;

import app.entity.UserPropertiesEntity;
import app.rx.observer.BaseSingleUseCase;
import app.workout.WorkoutEntity;
import app.workout.request.InternalWorkoutRequest;
import app.workout.request.SingleWorkoutRequest;
import app.workout.request.WorkoutRepository;
import app.workout2.Workout;
import app.workout5.FinishedWorkoutEntity;
import mapper.WorkoutMapper;
import userdata.UserDataRepository;
import workout2.WorkoutApi;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkoutByIdUseCase extends BaseSingleUseCase<Workout> {

    private final WorkoutMapper workoutsMapper;
    private final WorkoutRepository workoutsRepository;
    private final WorkoutApi progressRepository;
    private final UserDataRepository userPropertiesRepository;
    private SingleWorkoutRequest request;

    public WorkoutByIdUseCase(
            WorkoutMapper workoutsMapper,
            WorkoutRepository workoutsRepository,
            WorkoutApi progressRepository,
            UserDataRepository userPropertiesRepository
    ) {
        super();
        Intrinsics.checkNotNullParameter(workoutsMapper, "workoutsMapper");
        Intrinsics.checkNotNullParameter(workoutsRepository, "workoutsRepository");
        Intrinsics.checkNotNullParameter(progressRepository, "progressRepository");
        Intrinsics.checkNotNullParameter(userPropertiesRepository, "userPropertiesRepository");
        this.workoutsMapper = workoutsMapper;
        this.workoutsRepository = workoutsRepository;
        this.progressRepository = progressRepository;
        this.userPropertiesRepository = userPropertiesRepository;
    }

    @Override
    protected Single<Workout> buildUseCaseCompletable() {
        WorkoutRepository repository = this.workoutsRepository;
        // This local copy is used only for loadWorkout; FindRequestedWorkout reads the field again
        // later, so a setRequest between building and emission changes the id searched for but not
        // the workout loaded.
        SingleWorkoutRequest request = this.request;
        if (request == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            request = null;
        }

        Single result = repository.loadWorkout(request);

        final class MergeWorkouts extends Lambda<SingleSource<? extends List<? extends Workout>>> implements Function1<WorkoutEntity, SingleSource<? extends List<? extends Workout>>> {
            MergeWorkouts() {
                super(1);
            }

            private static final List mergeWorkouts(WorkoutByIdUseCase workoutByIdUseCase, List<WorkoutEntity> workoutEntities, List<FinishedWorkoutEntity> progressEntities, UserPropertiesEntity userProperties) {
                Intrinsics.checkNotNullParameter(workoutByIdUseCase, "this$0");
                Intrinsics.checkNotNullParameter(workoutEntities, "t1");  // Incoming params in the same order as observables
                Intrinsics.checkNotNullParameter(progressEntities, "t2");
                Intrinsics.checkNotNullParameter(userProperties, "t3");

                return WorkoutByIdUseCase.getWorkoutsMapper(workoutByIdUseCase).mapWorkouts(workoutEntities, progressEntities, userProperties);
            }

            @Override
            public final SingleSource<? extends List<Workout>> invoke(WorkoutEntity it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The flag true fills the same InternalWorkoutRequest slot that
                // WorkoutsListUseCase passes as isDemo.
                final Single workoutsList = WorkoutByIdUseCase.getWorkoutsRepository(WorkoutByIdUseCase.this).loadWorkouts(
                        new InternalWorkoutRequest(it.getProgramId(), true)
                );
                // Progress is fetched by the loaded entity's program id, the same id used for the
                // workouts list, so both lists describe one program.
                final Single progressList = WorkoutByIdUseCase.getProgressRepository(WorkoutByIdUseCase.this).getWorkoutsByPlan(it.getProgramId());

                Single userProperties = WorkoutByIdUseCase.getUserPropertiesRepository(WorkoutByIdUseCase.this).get();

                // zip emits once all three Singles succeed and fails as soon as any one fails, so
                // an error in progress or properties fails the whole lookup.
                return Single.zip(
                        (SingleSource) workoutsList,
                        (SingleSource) progressList,
                        (SingleSource) userProperties,
                        (List workouts, List progress, UserPropertiesEntity properties) -> mergeWorkouts(WorkoutByIdUseCase.this, workouts, progress, properties)
                );
            }
        }
        Function1 mergeWithProgress = (Function1)(new MergeWorkouts());
        // flatMap swaps the single loaded entity for the merged list of the whole program; the
        // entity itself is not passed further.
        result = result.flatMap(o -> invokeFlatMapSingle(mergeWithProgress, o));


        final class FindRequestedWorkout extends Lambda implements Function1 {
            FindRequestedWorkout() {
                super(1);
            }

            public final Workout invoke(List<Workout> it) {
                Intrinsics.checkNotNullParameter(it, "it");

                // Linear search that returns the first match, so with duplicate ids the earlier
                // element wins; for example request id 7 against ids [3, 7, 9] returns the workout
                // with id 7.
                for (Workout workout: it) {
                    long id = workout.getId();
                    // Read from the field on every iteration, not from the copy taken at build
                    // time.
                    SingleWorkoutRequest request = WorkoutByIdUseCase.getRequest(WorkoutByIdUseCase.this);
                    if (request == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("request");
                        request = null;
                    }

                    boolean matches = id == request.getWorkoutId();
                    if (matches) {
                        return workout;
                    }
                }

                // Reached when no id matches, including an empty list, for example request id 7
                // against ids [3, 9]; inside map this exception becomes the Single's error.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            @Override
            public Object invoke(Object o) {
                return invoke((List) o);
            }
        }

        Function1 findRequested = (Function1)(new FindRequestedWorkout());

        result = result.map(
                o -> invokeMapToWorkout(findRequested, o)
        );
        Intrinsics.checkNotNullExpressionValue(result, "override fun buildUseCas…d == request.id } }\n    }");
        return result;
    }

    /**
     * Casts the function result to SingleSource for flatMap; a different type fails with
     * ClassCastException.
     */
    private static final SingleSource invokeFlatMapSingle(Function1 function, Object value) {
        return (SingleSource) function.invoke(value);
    }

    private static final Workout invokeMapToWorkout(Function1 function, Object value) {
        return (Workout) function.invoke(value);
    }

    public final void setRequest(SingleWorkoutRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

    /**
     * Returns null when setRequest was never called; FindRequestedWorkout checks for that before
     * comparing ids.
     */
    public static final SingleWorkoutRequest getRequest(WorkoutByIdUseCase useCase) {
        return useCase.request;
    }

    /**
     * Static accessors let the local function classes reach the mapper and repositories.
     */
    public static final WorkoutMapper getWorkoutsMapper(WorkoutByIdUseCase useCase) {
        return useCase.workoutsMapper;
    }

    public static final WorkoutRepository getWorkoutsRepository(WorkoutByIdUseCase useCase) {
        return useCase.workoutsRepository;
    }

    public static final WorkoutApi getProgressRepository(WorkoutByIdUseCase useCase) {
        return useCase.progressRepository;
    }

    public static final UserDataRepository getUserPropertiesRepository(WorkoutByIdUseCase useCase) {
        return useCase.userPropertiesRepository;
    }

}
