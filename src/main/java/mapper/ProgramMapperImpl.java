/*
 * Builds domain Programs and fills in each one's completed-workout count from finished-workout
 * records. mapPrograms counts the records for each program by matching program ids, while
 * mapProgram takes the size of the whole given list as the count.
 */
package mapper;

import app.workout.ProgramEntity;
import app.workout2.Program;
import app.workout5.FinishedWorkoutEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramMapperImpl implements ProgramMapper {

    /**
     * Copies the entity's fields and slots the supplied count between duration and the total
     * workout count.
     */
    private Program toProgram(ProgramEntity programEntity, int completedWorkoutCount) {
        return new Program(
                programEntity.getId(),
                programEntity.getTitle(),
                programEntity.getDescription(),
                programEntity.getImageUrl(),
                programEntity.getDuration(),
                completedWorkoutCount,
                programEntity.getWorkoutsCount(),
                programEntity.getOrder(),
                programEntity.getColor()
        );
    }

    @Override
    public List<Program> mapPrograms(List<ProgramEntity> programEntityList,
                                     List<FinishedWorkoutEntity> progressEntities) {
        Intrinsics.checkNotNullParameter(programEntityList, "programEntityList");
        Intrinsics.checkNotNullParameter(progressEntities, "progressEntities");
        final List<Program> domainProgramList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
                programEntityList, 10));
        for (ProgramEntity programEntity : programEntityList) {
            // Counts the finished workouts that belong to this program
            int completedWorkoutCount = 0;
            for (FinishedWorkoutEntity progressEntity : progressEntities) {
                // The count rises only on a matching program id, and the negative check catches
                // int overflow after the increment. Records with program ids 3, 3 and 5 give
                // program 3 a count of 2 and program 5 a count of 1. The full scan is repeated for
                // every program.
                if (progressEntity.getProgramId() == programEntity.getId() && ++completedWorkoutCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
            domainProgramList.add(toProgram(programEntity, completedWorkoutCount));
        }
        return domainProgramList;
    }

    @Override
    public Program mapProgram(final ProgramEntity programEntity,
                              final List<FinishedWorkoutEntity> progressEntities) {
        // No filtering happens here, so the caller must pass only this program's finished
        // workouts: a list of 4 records yields 4 whatever their program ids.
        return toProgram(programEntity, progressEntities.size());
    }

}
