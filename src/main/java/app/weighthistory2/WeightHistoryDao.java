/*
 * Data access for weight history entries: a subclass implements insert, delete-all and a read of
 * all rows, and three named methods forward to those.
 */
package app.weighthistory2;

import io.reactivex.Single;

import java.util.List;

import app.weight2.WeightHistoryEntity;

public abstract class WeightHistoryDao {
    public abstract void insertAll(List<WeightHistoryEntity> data);

    public abstract void deleteAll();

    public abstract Single<List<WeightHistoryEntity>> observeAll();

    // The names AppDatabaseWeightHistoryStore calls.
    public Single<List<WeightHistoryEntity>> getWeightHistory() {
        return observeAll();
    }

    public void clearWeightHistory() {
        deleteAll();
    }

    public void insertWeightEntries(List<WeightHistoryEntity> entries) {
        insertAll(entries);
    }
}
