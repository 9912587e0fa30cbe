/*
 * Converts stored exercise entities into domain Exercise objects, together with their difficulty,
 * optional muscle group, video and video files. map walks the list and calls mapExercise for each
 * entry. mapExercise builds the nested domain objects through the private helpers and turns the
 * integer exercise type into an ExerciseType.
 */
package mapper;

import app.workout.DifficultyEntity;
import app.workout.ExerciseEntity;
import app.workout.MuscleGroupEntity;
import app.workout.VideoEntity;
import app.workout.VideoFileEntity;
import app.workout2.Difficulty;
import app.workout2.Exercise;
import app.workout2.ExerciseType;
import app.workout2.MuscleGroup;
import app.workout2.Video;
import app.workout2.VideoFile;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExerciseMapper implements ExerciseListMapper {

    /**
     * Builds the domain Difficulty from id and name.
     */
    private Difficulty toMuscleEntity(DifficultyEntity difficultyEntity) {
        return new Difficulty(
                difficultyEntity.getId(),
                difficultyEntity.getName()
        );
    }

    private ExerciseType toExerciseType(int anInt) {
        // Type code 1 means REPEATS. Code 0 and any other value, such as 5 or -1, fall to
        // ELAPSED_TIME through the default label.
        switch (anInt) {
            case 1:
                return ExerciseType.REPEATS;
            default:
            case 0:
                return ExerciseType.ELAPSED_TIME;
        }
    }

    /**
     * Builds the domain MuscleGroup from id and name.
     */
    private MuscleGroup toVideoEntity(MuscleGroupEntity muscleGroupEntity) {
        return new MuscleGroup(
                muscleGroupEntity.getId(),
                muscleGroupEntity.getName()
        );
    }

    private List<VideoFile> toSetEntities(List<VideoFileEntity> fileList) {
        // collectionSizeOrDefault gives the list's size as the capacity and uses 10 only for an
        // Iterable that is not a Collection; it only sizes the backing array.
        final List<VideoFile> videoFiles = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(fileList, 10));
        for (VideoFileEntity videoFileEntity : fileList) {
            videoFiles.add(toSetEntity(videoFileEntity));
        }
        return videoFiles;
    }

    private VideoFile toSetEntity(VideoFileEntity videoFileEntity) {
        return new VideoFile(
                videoFileEntity.getQuality(),
                videoFileEntity.getFps(),
                videoFileEntity.getSize(),
                videoFileEntity.getWidth(),
                videoFileEntity.getHeight(),
                videoFileEntity.getLink()
        );
    }

    /**
     * Copies title, link and dimensions and converts the nested file list, keeping its order.
     */
    private Video toRoundEntity(VideoEntity videoEntity) {
        return new Video(
                videoEntity.getTitle(),
                videoEntity.getLink(),
                videoEntity.getWidth(),
                videoEntity.getHeight(),
                toSetEntities(videoEntity.getFileList())
        );
    }

    @Override
    public List<Exercise> map(List<ExerciseEntity> exerciseList) {
        Intrinsics.checkNotNullParameter(exerciseList, "exerciseList");
        // Output keeps input order, one Exercise per entity.
        final List<Exercise> domainExerciseList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
                exerciseList, 10));
        for (ExerciseEntity exerciseEntity : exerciseList) {
            domainExerciseList.add(mapExercise(exerciseEntity));
        }
        return domainExerciseList;
    }

    public Exercise mapExercise(ExerciseEntity exerciseEntity) {
        // Difficulty and video are passed straight to helpers that call their getters, so both
        // must be non-null. Only the muscle group may be absent, and then the Exercise gets null.
        Intrinsics.checkNotNullParameter(exerciseEntity, "exerciseEntity");

        return new Exercise(
                exerciseEntity.getId(),
                exerciseEntity.getTitle(),
                exerciseEntity.getDescription(),
                exerciseEntity.getImageUrl(),
                toRoundEntity(exerciseEntity.getVideo()),
                exerciseEntity.getCaloricEffect(),
                exerciseEntity.getElapsedTime(),
                toMuscleEntity(exerciseEntity.getDifficulty()),
                exerciseEntity.getMuscleGroup() == null ? null : toVideoEntity(
                        exerciseEntity.getMuscleGroup()),
                exerciseEntity.getRepeatsCount(),
                exerciseEntity.getRestDuration(),
                toExerciseType(exerciseEntity.getExerciseType())
        );
    }

}
