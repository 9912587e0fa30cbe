/*
 * Keeps weight history in the app database, routing every read, clear and insert through the DAO
 * that getNotificationDao returns. Clear and save are wrapped in Completable.fromCallable, so the
 * DAO work runs only when the caller subscribes, and a DAO exception reaches the subscriber as an
 * error.
 */
package app.weighthistory;

import app.weight2.WeightHistoryEntity;

import com.jalvivo.bettermen.data.db.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public final class AppDatabaseWeightHistoryStore implements WeightHistoryLocalStore {
    private final AppDatabase database;

    public AppDatabaseWeightHistoryStore(AppDatabase appDatabase) {
        this.database = appDatabase;
    }

    @Override
    public Single<List<WeightHistoryEntity>> getAllEntries() {
        return database.getNotificationDao().getWeightHistory();
    }

    @Override
    public Completable clearAll() {
        return Completable.fromCallable(() -> {
            database.getNotificationDao().clearWeightHistory();
            // The Completable discards this value; the callable only has to return something.
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public Completable saveEntries(List<WeightHistoryEntity> weightEntries) {
        return Completable.fromCallable(() -> {
            database.getNotificationDao().insertWeightEntries(weightEntries);
            return kotlin.Unit.INSTANCE;
        });
    }
}
