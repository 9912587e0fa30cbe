/*
 * Builds domain Workouts and decides for each one whether it is finished and whether it is locked.
 * A workout counts as finished when a finished record shares its id, except status 2 workouts,
 * whose finished flag comes from the user's demo flag. A workout is unlocked if it has status 2,
 * is the first with status 1, is finished, or directly follows the latest finished one seen so
 * far; every other workout stays locked.
 */
package mapper;

import app.entity.UserPropertiesEntity;
import app.workout.SurveyAnswerEntity;
import app.workout.WorkoutEntity;
import app.workout2.Difficulty;
import app.workout2.Survey;
import app.workout2.SurveyAnswer;
import app.workout2.Workout;
import app.workout5.FinishedWorkoutEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutMapperImpl implements WorkoutMapper {

    /**
     * Sentinel meaning no index has been found yet.
     */
    private final int defaultIndex = -1;

    /**
     * Keeps answer order and copies only id and title.
     */
    private List<SurveyAnswer> toWorkoutGroups(final List<SurveyAnswerEntity> surveyAnswerEntities) {
        final List<SurveyAnswer> domainWorkoutGroups = new ArrayList<>(surveyAnswerEntities.size());
        for (final SurveyAnswerEntity surveyAnswerEntity : surveyAnswerEntities) {
            domainWorkoutGroups.add(new SurveyAnswer(surveyAnswerEntity.getId(), surveyAnswerEntity.getTitle()));
        }
        return domainWorkoutGroups;
    }

    @Override
    public List<Workout> mapWorkouts(List<WorkoutEntity> workoutEntityList, List<FinishedWorkoutEntity> progressList,
                                     UserPropertiesEntity userProperties) {
        Intrinsics.checkNotNullParameter(workoutEntityList, "workoutEntityList");
        Intrinsics.checkNotNullParameter(progressList, "progressList");
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");
        // Index of the last finished workout
        int lastAvailableIndex = defaultIndex;
        // Index of the first workout with status 1
        int firstUnlockedIndex = defaultIndex;
        final List<Workout> domainWorkoutList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
                workoutEntityList, 10));
        int index = 0;
        for (Object item : workoutEntityList) {
            // index only turns negative after int overflow past Integer.MAX_VALUE items.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            WorkoutEntity workoutEntity = (WorkoutEntity) item;
            FinishedWorkoutEntity finishedWorkout = null;
            // Only the first record with this workout id is used; later duplicates are ignored.
            for (FinishedWorkoutEntity progress : progressList) {
                if (progress.getWorkoutId() == workoutEntity.getId()) {
                    finishedWorkout = progress;
                    break;
                }
            }
            boolean finished = finishedWorkout != null;
            boolean locked;
            // For status 2 the demo flag replaces any finished record, so a finished record alone
            // does not mark it finished.
            if (workoutEntity.getStatus() == 2) {
                finished = userProperties.isDemoWorkoutPassed();
                locked = false;
            } else {
                locked = true;
            }
            if (finished) {
                lastAvailableIndex = index;
            }
            if (workoutEntity.getStatus() == 1 && firstUnlockedIndex == defaultIndex) {
                firstUnlockedIndex = index;
                locked = false;
            }
            if (finished) {
                locked = false;
            }
            // The workout right after the last finished one is available
            if (!finished && lastAvailableIndex > defaultIndex && index == lastAvailableIndex + 1) {
                locked = false;
            }
            // Difficulty and survey are copied into new domain objects, so both must be non-null
            // on every entity.
            domainWorkoutList.add(new Workout(workoutEntity.getId(),
                    workoutEntity.getTitle(),
                    workoutEntity.getDescription(),
                    workoutEntity.getImageUrl(),
                    workoutEntity.getElapsedTime(),
                    workoutEntity.getProgramId(),
                    workoutEntity.getExerciseCount(),
                    new Difficulty(workoutEntity.getDifficulty().getId(), workoutEntity.getDifficulty().getName()),
                    new Survey(workoutEntity.getSurvey().getId(), workoutEntity.getSurvey().getTitle(),
                            toWorkoutGroups(workoutEntity.getSurvey().getAnswerList())),
                    locked, finished, workoutEntity.getCaloricEffect(), workoutEntity.getPosition(),
                    workoutEntity.getStatus()));
            index += 1;
        }
        return domainWorkoutList;
    }

}
