/*
 * Dependency-injection provider that builds a ProgressLocalStore from a database provider and a
 * mapper provider. Each get() asks both providers once and returns a new store.
 */
package app.progress.data;

import app.data.mapping.FinishedWorkoutMapper;

import com.jalvivo.bettermen.data.db.AppDatabase;

import javax.inject.Provider;

public final class ProgressLocalStore_Factory implements Provider<ProgressLocalStore> {
    private final Provider<AppDatabase> databaseProvider;

    private final Provider<FinishedWorkoutMapper> mapperProvider;

    public ProgressLocalStore_Factory(
            Provider<AppDatabase> databaseProvider,
            Provider<FinishedWorkoutMapper> mapperProvider
    ) {
        this.databaseProvider = databaseProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ProgressLocalStore_Factory create(
            Provider<AppDatabase> databaseProvider,
            Provider<FinishedWorkoutMapper> mapperProvider
    ) {
        return new ProgressLocalStore_Factory(databaseProvider, mapperProvider);
    }

    /**
     * Builds a store directly from dependencies that are already resolved; get() delegates here
     * after pulling from its providers.
     */
    public static ProgressLocalStore newInstance(AppDatabase appDatabase, FinishedWorkoutMapper mapper) {
        return new ProgressLocalStore(appDatabase, mapper);
    }

    /**
     * Every call creates a fresh instance; nothing is cached in this factory.
     */
    @Override
    public ProgressLocalStore get() {
        return newInstance(databaseProvider.get(), mapperProvider.get());
    }
}
