package app.di2;

import com.jalvivo.bettermen.data.db.AppDatabase;

import app.training.TrainingLocalStore;

/**
 * Supplies the TrainingLocalStore. DataModule wraps the AppDatabase in a new
 * TrainingLocalStoreImpl, and the database is fetched from its provider on each get().
 */
public final class LocalStoreFactory implements km.a_2 {
    private final DataModule module;
    private final km.a_2<AppDatabase> databaseProvider;

    public LocalStoreFactory(DataModule module, km.a_2<AppDatabase> databaseProvider) {
        super();
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static LocalStoreFactory create(DataModule module, km.a_2<AppDatabase> databaseProvider) {
        return new LocalStoreFactory(module, databaseProvider);
    }

    public static TrainingLocalStore provideInstance(DataModule module, AppDatabase appDatabase) {
        return gl.b_2.c(module.provideLocalStore(appDatabase));
    }

    @Override
    public TrainingLocalStore get() {
        return LocalStoreFactory.provideInstance(module, databaseProvider.get());
    }
}
