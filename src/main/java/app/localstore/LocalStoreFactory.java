/*
 * Dagger-style provider for LocalStore. Each get call builds a new LocalStore around an
 * AppDatabase fetched from the injected provider at that moment.
 */
package app.localstore;

import com.jalvivo.bettermen.data.db.AppDatabase;

public final class LocalStoreFactory implements javax.inject.Provider<LocalStore> {
    private final javax.inject.Provider<AppDatabase> provider;

    public LocalStoreFactory(javax.inject.Provider<AppDatabase> provider) {
        this.provider = provider;
    }

    public static LocalStoreFactory create(javax.inject.Provider<AppDatabase> provider) {
        return new LocalStoreFactory(provider);
    }

    public static LocalStore createLocalStore(AppDatabase appDatabase) {
        return new LocalStore(appDatabase);
    }

    @Override
    public LocalStore get() {
        return LocalStoreFactory.createLocalStore(this.provider.get());
    }
}
