/*
 * Turns a workout and its exercise entities into an ExercisesContainer for display.
 * toExercisesContainer maps each entity through toExerciseVM in list order. buildMetaInfo then
 * formats the workout's count, calories and elapsed time as strings, using a 15-minute length when
 * the parsed time is not positive.
 */
package app.exercise;

import app.common.DateUtils;

import app.workout2.Exercise;
import app.workout2.Workout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ExercisesMapper {
    private final long DEFAULT_MINUTES_FOR_WORKOUT = 15L;

    private final ExerciseMetaInfoVM buildMetaInfo(int exercisesCount, int calories, String elapsedTime) {
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // callers.
        long elapsedMillis = DateUtils.INSTANCE.parseTimeOfDayMillis(elapsedTime, new SimpleDateFormat("HH:mm:ss", Locale.getDefault()));
        // A zero or negative parsed value falls back to 15 minutes, which is 900000 ms and shows
        // as "15".
        if (elapsedMillis <= 0L) {
            // no usable elapsed time, fall back to the default workout length
            elapsedMillis = TimeUnit.MINUTES.toMillis(this.DEFAULT_MINUTES_FOR_WORKOUT);
        }

        // convert truncates: 5430000 ms gives 90 minutes, and 119999 ms gives 1.
        long totalMinutes = TimeUnit.MINUTES.convert(elapsedMillis, TimeUnit.MILLISECONDS);
        return new ExerciseMetaInfoVM(String.valueOf(exercisesCount), String.valueOf(totalMinutes), String.valueOf(calories));
    }

    public final ExercisesContainer toExercisesContainer(Workout workout, List<Exercise> entityList) {
        Intrinsics.checkNotNullParameter(workout, "workout");
        Intrinsics.checkNotNullParameter(entityList, "entityList");
        List<ExerciseVM> exercises = new ArrayList<>(entityList.size());
        int size = entityList.size();
        for (int i = 0; i < size; i++) {
            exercises.add(this.toExerciseVM(entityList.get(i)));
        }

        // The exercise count comes from the workout, not from entityList's size, so the two can
        // differ.
        return new ExercisesContainer(exercises, this.buildMetaInfo(workout.getExercisesCount(), workout.getCaloricEffect(), workout.getElapsedTime()));
    }

    public final ExerciseVM toExerciseVM(Exercise exercise) {
        // Video width, height and file list go into a new ExerciseVideoVM; the file list object is
        // passed on, not copied.
        return new ExerciseVM(exercise.getId(), exercise.getTitle(), exercise.getDescription(), exercise.getImage(), new ExerciseVideoVM(exercise.getVideo().getWidth(), exercise.getVideo().getHeight(), exercise.getVideo().getFiles()), exercise.getCaloric(), exercise.getExerciseType(), exercise.getRepeatsCount(), exercise.getElapsedTime());
    }
}
