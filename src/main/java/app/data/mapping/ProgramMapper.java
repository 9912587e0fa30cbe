/*
 * Contract for turning a list of remote program models into combined TrainingMappingResults.
 */
package app.data.mapping;

import com.jalvivo.bettermen.data.network.response.training.ProgramModel;

import app.training.TrainingMappingResults;

import java.util.List;

public interface ProgramMapper {
    TrainingMappingResults toTrainingPrograms(List<ProgramModel> programList);
}
