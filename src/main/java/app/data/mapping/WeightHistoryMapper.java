package app.data.mapping;

import com.jalvivo.bettermen.data.network.response.history.WeightHistoryModel;

import app.weight.WeightSummary;
import app.weight2.WeightHistoryEntity;
import app.weighthistory.WeightHistoryZipResult;

import java.util.List;

/**
 * Maps weight history between remote models and local entities and builds summaries; merging takes
 * both remote and local lists.
 */
public interface WeightHistoryMapper {
    List<WeightHistoryEntity> mergeWeightHistory(List<WeightHistoryModel> remoteModels, List<WeightHistoryEntity> localModels);

    WeightSummary summarizeWeightHistory(List<WeightHistoryEntity> weightHistoryList);

    List<WeightHistoryEntity> toWeightHistory(List<WeightHistoryModel> weightHistory);

    WeightSummary toWeightSummary(WeightHistoryZipResult weightHistoryZipResult);
}
