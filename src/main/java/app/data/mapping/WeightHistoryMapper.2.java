package app.data.mapping;

import app.weight2.WeightHistoryEntity;
import app.weight.summary.WeightSummary;
import app.weighthistory.WeightHistoryZipResult;
import com.jalvivo.bettermen.data.network.response.history.WeightHistoryModel;

import java.util.List;

/**
 * Rest entries arrive as network models and local ones as entities. Both summary methods key
 * values by date, so each date keeps one value.
 */
public interface WeightHistoryMapper {

    List<WeightHistoryEntity> toWeightHistory(List<WeightHistoryModel> weightHistoryEntries);

    WeightSummary toWeightSummary(WeightHistoryZipResult weightHistoryZipResult);

    List<WeightHistoryEntity> mergeWeightHistory(List<WeightHistoryModel> weightHistoryRestEntries,
                                                 List<WeightHistoryEntity> weightHistoryLocalEntries);

    WeightSummary summarizeWeightHistory(List<WeightHistoryEntity> localWeightHistoryEntries);

}
