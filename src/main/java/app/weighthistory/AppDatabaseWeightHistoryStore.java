package app.weighthistory;

import app.weight2.WeightHistoryEntity;

import com.jalvivo.bettermen.data.db.AppDatabase;

import io.reactivex.b_2;
import io.reactivex.x_2;

import java.util.List;

/**
 * Backs the local store with AppDatabase. All three operations go through its notification DAO's
 * weight history methods.
 */
public final class AppDatabaseWeightHistoryStore implements WeightHistoryLocalStore {
    private final AppDatabase database;

    public AppDatabaseWeightHistoryStore(AppDatabase appDatabase) {
        this.database = appDatabase;
    }

    @Override
    public x_2<List<WeightHistoryEntity>> getAllEntries() {
        return database.getNotificationDao().getWeightHistory();
    }

    @Override
    public b_2 clearAll() {
        return b_2.r(() -> {
            database.getNotificationDao().clearWeightHistory();
            return lm.x_2.a;
        });
    }

    @Override
    public b_2 saveEntries(List<WeightHistoryEntity> weightEntries) {
        return b_2.r(() -> {
            // The whole list is inserted in a single DAO call.
            database.getNotificationDao().insertWeightEntries(weightEntries);
            return lm.x_2.a;
        });
    }
}
