/*
 * Singleton function that turns a list of domain exercises into the video files of its first
 * exercise; any later exercises are ignored, and an empty list fails at get(0) with
 * IndexOutOfBoundsException.
 */
package app.domain.usecase;

import app.workout2.Exercise;
import app.workout2.VideoFile;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WorkoutExercisesExtractor extends Lambda<List<VideoFile>> implements Function1<List<Exercise>, List<VideoFile>> {
    public static final WorkoutExercisesExtractor INSTANCE = new WorkoutExercisesExtractor();

    WorkoutExercisesExtractor() {
        super(1);
    }

    public final List<VideoFile> invoke(List<Exercise> exercises) {
        Intrinsics.checkNotNullParameter(exercises, "exercises");
        return exercises.get(0).getVideo().getFiles();
    }
}
