/*
 * Contract for on-device weight history: read all entries, clear them, and save a list, each
 * returned as an Rx Single or Completable.
 */
package app.weighthistory;

import app.weight2.WeightHistoryEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface WeightHistoryLocalStore {
    Single<List<WeightHistoryEntity>> getAllEntries();

    Completable clearAll();

    Completable saveEntries(List<WeightHistoryEntity> weightEntries);
}
