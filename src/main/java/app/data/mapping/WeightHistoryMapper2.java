/*
 * Turns weight-history models from the network into WeightHistoryEntity objects, joins them with
 * locally stored entities, and folds a list of entities into a WeightHistoryRequest that maps each
 * date string to a float weight. toWeightSummary runs the whole path: it converts the rest
 * entries, appends them after the local ones, then summarizes. mergeWeightHistory only converts
 * and concatenates, and it puts the rest entries first.
 */
package app.data.mapping;

import app.weight2.WeightHistoryEntity;
import app.weighthistory.WeightHistoryZipResult;
import com.jalvivo.bettermen.data.network.response.history.WeightHistoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import request.WeightHistoryRequest;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WeightHistoryMapper2 implements WeightHistoryMapper {

    /**
     * Copies the four fields one to one, but the constructor takes them in the order id, date,
     * value, updatedAt, which differs from the order they are read here.
     */
    private final WeightHistoryEntity toEntity(final WeightHistoryModel weightHistoryModel) {
        final int id = weightHistoryModel.getId();
        final String date = weightHistoryModel.getDate();
        final long updatedAt = weightHistoryModel.getUpdatedAt();
        final String value = weightHistoryModel.getValue();
        return new WeightHistoryEntity(id, date, value, updatedAt);
    }

    @Override
    public List<WeightHistoryEntity> toWeightHistory(final List<WeightHistoryModel> weightHistoryEntries) {
        // Keeps input order and makes one entity per model, so an empty list gives an empty list.
        Intrinsics.checkNotNullParameter(weightHistoryEntries, "weightHistoryEntries");
        final List<WeightHistoryEntity> entities = new ArrayList<>();
        for (final WeightHistoryModel weightHistoryEntry : weightHistoryEntries) {
            entities.add(toEntity(weightHistoryEntry));
        }
        return entities;
    }

    @Override
    public WeightHistoryRequest toWeightSummary(final WeightHistoryZipResult weightHistoryZipResult) {
        Intrinsics.checkNotNullParameter(weightHistoryZipResult, "weightHistoryZipResult");
        final List<WeightHistoryEntity> weightHistoryRest = toWeightHistory(weightHistoryZipResult.getRestHistory());
        // Local entries come first, so when both sides hold the same date the rest value is put
        // last in summarizeWeightHistory and wins: local D=80 and rest D=79 give D mapped to 79.
        final List<WeightHistoryEntity> mergedEntries = CollectionsKt.plus(weightHistoryZipResult.getLocalHistory(),
                weightHistoryRest);
        return summarizeWeightHistory(mergedEntries);
    }

    @Override
    public List<WeightHistoryEntity> mergeWeightHistory
            (final List<WeightHistoryModel> weightHistoryRestEntries,
             final List<WeightHistoryEntity> weightHistoryLocalEntries) {
        Intrinsics.checkNotNullParameter(weightHistoryRestEntries, "weightHistoryRestEntries");
        Intrinsics.checkNotNullParameter(weightHistoryLocalEntries, "weightHistoryLocalEntries");
        final List<WeightHistoryEntity> weightHistoryRest = toWeightHistory(weightHistoryRestEntries);
        timber.log.Timber.d("Rest history: " + weightHistoryRest + ", local history: " +
                weightHistoryLocalEntries);
        // Rest entries come first here, the reverse of toWeightSummary, so if this result is
        // summarized a local value replaces a rest value for the same date.
        return CollectionsKt.plus(weightHistoryRest, weightHistoryLocalEntries);
    }

    @Override
    public WeightHistoryRequest summarizeWeightHistory(final List<WeightHistoryEntity> localWeightHistoryEntries) {
        Intrinsics.checkNotNullParameter(localWeightHistoryEntries, "localWeightHistoryEntries");
        final HashMap<String, Float> weightHistory = new HashMap<>();
        for (final WeightHistoryEntity entity : localWeightHistoryEntries) {
            // A repeated date keeps the last value put. A value that is not a float, such as
            // "abc", makes Float.parseFloat throw NumberFormatException and aborts the whole
            // summary.
            weightHistory.put(entity.getDate(), Float.parseFloat(entity.getValue()));
        }
        return new WeightHistoryRequest(weightHistory);
    }


}
