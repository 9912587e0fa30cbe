/*
 * Flattens nested remote training data, where programs contain workouts and workouts contain
 * exercises, into three flat entity lists returned together as TrainingMappingResults. Each
 * workout entity carries its program's id and each exercise carries its workout's id, plus a
 * zero-based position inside that parent, so the hierarchy and order can be rebuilt from the flat
 * lists. Nested value objects such as video, audio, difficulty, survey and muscle group are copied
 * into their entity forms.
 */
package app.data.mapping;

import com.jalvivo.bettermen.data.network.response.training.AudioModel;
import com.jalvivo.bettermen.data.network.response.training.ExerciseModel;
import com.jalvivo.bettermen.data.network.response.training.ProgramModel;
import com.jalvivo.bettermen.data.network.response.training.SurveyAnswerModel;
import com.jalvivo.bettermen.data.network.response.training.VideoFileModel;
import com.jalvivo.bettermen.data.network.response.training.WorkoutModel;

import app.training.TrainingMappingResults;
import app.workout.AudioEntity;
import app.workout.DifficultyEntity;
import app.workout.ExerciseEntity;
import app.workout.MuscleGroupEntity;
import app.workout.ProgramEntity;
import app.workout.SurveyAnswerEntity;
import app.workout.SurveyEntity;
import app.workout.VideoEntity;
import app.workout.VideoFileEntity;
import app.workout.WorkoutEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrainingProgramMapper implements ProgramMapper {
    private final ExerciseEntity toExercise(int position, long workoutId, ExerciseModel model) {
        long id = model.getId();
        String title = model.getTitle();
        String description = model.getDescription();
        String image = model.getImage();
        // Video is dereferenced without a null check, so an exercise without video throws; its
        // file list is converted by toVideoFiles.
        VideoEntity videoEntity = new VideoEntity(model.getVideo().getTitle(), model.getVideo().getLink(), model.getVideo().getWidth(), model.getVideo().getHeight(), toVideoFiles(model.getVideo().getFiles()));
        AudioModel titleAudio;
        AudioModel linkAudio;
        // Audio is optional: with no audio model, an AudioEntity with null title and link is still
        // created rather than a null entity.
        AudioEntity audioEntity = new AudioEntity((titleAudio = model.getAudio()) != null ? titleAudio.getTitle() : null, (linkAudio = model.getAudio()) != null ? linkAudio.getLink() : null);
        int caloricEffect = model.getCaloricEffect();
        int exerciseType = model.getExerciseType();
        String elapsedTime = model.getElapsedTime();
        int repeatsCount = model.getRepeatsCount();
        int restDuration = model.getRestDuration();
        // Unlike audio, a missing muscle group yields a null entity; difficulty below is required
        // and throws when absent.
        MuscleGroupEntity muscleGroupEntity = model.getMuscleGroup() == null ? null : new MuscleGroupEntity(model.getMuscleGroup().getId(), model.getMuscleGroup().getName());
        return new ExerciseEntity(id, workoutId, position, title, description, image, videoEntity, audioEntity, caloricEffect, exerciseType, elapsedTime, repeatsCount, restDuration, muscleGroupEntity, new DifficultyEntity(model.getDifficulty().getId(), model.getDifficulty().getName()));
    }

    private final ProgramEntity toProgram(ProgramModel model) {
        return new ProgramEntity(model.getId(), model.getTitle(), model.getDescription(), model.getImage(), model.getWorkoutsCount(), model.getDuration(), model.getColor(), model.getOrder());
    }

    private final List<SurveyAnswerEntity> toSurveyAnswers(List<SurveyAnswerModel> answerModels) {
        ArrayList answerEntities = new ArrayList(answerModels.size());
        for (SurveyAnswerModel answerModel : answerModels) {
            answerEntities.add(new SurveyAnswerEntity(answerModel.getId(), answerModel.getTitle()));
        }
        return answerEntities;
    }

    private final List<VideoFileEntity> toVideoFiles(List<VideoFileModel> fileModels) {
        ArrayList fileEntities = new ArrayList(fileModels.size());
        for (VideoFileModel fileModel : fileModels) {
            fileEntities.add(new VideoFileEntity(fileModel.getQuality(), fileModel.getFps(), fileModel.getSize(), fileModel.getWidth(), fileModel.getHeight(), fileModel.getLink()));
        }
        return fileEntities;
    }

    private final WorkoutEntity toWorkout(int position, long programId, WorkoutModel model) {
        // Difficulty and survey are both dereferenced directly, so a workout lacking either
        // throws; survey answers are converted in order by toSurveyAnswers.
        return new WorkoutEntity(model.getId(), programId, model.getStatus(), model.getTitle(), model.getDescription(), model.getImage(), model.getExercisesCount(), model.getElapsedTime(), model.getCaloricEffect(), new DifficultyEntity(model.getDifficulty().getId(), model.getDifficulty().getName()), new SurveyEntity(model.getSurvey().getId(), model.getSurvey().getTitle(), toSurveyAnswers(model.getSurvey().getAnswers())), position);
    }

    @Override
    public TrainingMappingResults toTrainingPrograms(List<ProgramModel> programList) {
        Intrinsics.checkNotNullParameter(programList, "programList");
        List mappedPrograms = new ArrayList();
        List mappedWorkouts = new ArrayList();
        List mappedExercises = new ArrayList();
        Iterator<ProgramModel> programIterator = programList.iterator();
        while (programIterator.hasNext()) {
            ProgramModel program = programIterator.next();
            mappedPrograms.add(toProgram(program));
            // Workout positions restart at 0 for each program; e.g. a program with two workouts
            // gives positions 0 and 1.
            int workoutIndex = 0;
            Iterator<WorkoutModel> workoutIterator = program.getWorkouts().iterator();
            while (workoutIterator.hasNext()) {
                WorkoutModel workout = workoutIterator.next();
                int workoutPosition = workoutIndex;
                // Guards the index against int overflow; throwIndexOverflow throws
                // ArithmeticException once the counter wraps negative.
                if (workoutPosition < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                mappedWorkouts.add(toWorkout(workoutPosition, program.getId(), workout));
                // Exercise positions restart at 0 for each workout, so two workouts of three
                // exercises each give 0, 1, 2 twice, and position alone repeats across workouts.
                int exerciseIndex = 0;
                Iterator<ExerciseModel> exerciseIterator = workout.getExercises().iterator();
                while (exerciseIterator.hasNext()) {
                    int exercisePosition = exerciseIndex;
                    if (exercisePosition < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // next() is called inside the argument list, after the overflow check, so each
                    // exercise is read exactly once per loop pass.
                    mappedExercises.add(toExercise(exercisePosition, workout.getId(), exerciseIterator.next()));
                    exerciseIndex = exercisePosition + 1;
                }
                workoutIndex = workoutPosition + 1;
            }
        }
        // The three lists keep traversal order: programs in input order, workouts grouped by
        // program, exercises grouped by workout.
        return new TrainingMappingResults(mappedPrograms, mappedWorkouts, mappedExercises);
    }
}
