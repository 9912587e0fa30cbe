package app.weighthistory;

import app.weight2.WeightHistoryEntity;

import io.reactivex.b_2;
import io.reactivex.x_2;

import java.util.List;

/**
 * Local persistence for weight history, with reads and writes returned as reactive sources.
 */
public interface WeightHistoryLocalStore {
    x_2<List<WeightHistoryEntity>> getAllEntries();

    b_2 clearAll();

    b_2 saveEntries(List<WeightHistoryEntity> weightEntries);
}
