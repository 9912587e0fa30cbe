/*
 * Supplies the TrainingLocalStore: get() takes an AppDatabase from the held provider and passes it
 * to DataModule.provideLocalStore through provideInstance, so the database is resolved per call,
 * not when the factory is made.
 */
package app.di2;

import com.jalvivo.bettermen.data.db.AppDatabase;

import app.training.TrainingLocalStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LocalStoreFactory implements Provider {
    private final DataModule module;
    private final Provider<AppDatabase> databaseProvider;

    public LocalStoreFactory(DataModule module, Provider<AppDatabase> databaseProvider) {
        super();
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static LocalStoreFactory create(DataModule module, Provider<AppDatabase> databaseProvider) {
        return new LocalStoreFactory(module, databaseProvider);
    }

    public static TrainingLocalStore provideInstance(DataModule module, AppDatabase appDatabase) {
        // The module wraps the database in a new TrainingLocalStoreImpl each time, and a null
        // store trips Dagger's check.
        return Preconditions.checkNotNullFromProvides(module.provideLocalStore(appDatabase));
    }

    @Override
    public TrainingLocalStore get() {
        return LocalStoreFactory.provideInstance(module, databaseProvider.get());
    }
}
