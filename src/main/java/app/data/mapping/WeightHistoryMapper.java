package app.data.mapping;

import com.jalvivo.bettermen.data.network.response.history.WeightHistoryModel;

import app.weight2.WeightHistoryEntity;
import app.weighthistory.WeightHistoryZipResult;

import java.util.List;

import request.WeightHistoryRequest;

/**
 * Maps weight history between remote models and local entities and builds summaries; merging takes
 * both remote and local lists.
 * Rest entries arrive as network models and local ones as entities. Both summary methods key
 * values by date, so each date keeps one value.
 */
public interface WeightHistoryMapper {
    List<WeightHistoryEntity> mergeWeightHistory(List<WeightHistoryModel> remoteModels, List<WeightHistoryEntity> localModels);

    WeightHistoryRequest summarizeWeightHistory(List<WeightHistoryEntity> weightHistoryList);

    List<WeightHistoryEntity> toWeightHistory(List<WeightHistoryModel> weightHistory);

    WeightHistoryRequest toWeightSummary(WeightHistoryZipResult weightHistoryZipResult);
}
