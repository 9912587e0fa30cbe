/*
 * Creates the PurchaseLocalSource by giving DataModule.provideBillingLocalStore the AppDatabase
 * and DeviceInfo that its providers return. If databaseProvider is a DatabaseFactory, each get()
 * here builds a separate database object before the store is made.
 */
package app.di2;

import com.jalvivo.bettermen.data.db.AppDatabase;

import device.DeviceInfo;

import javax.inject.Provider;

import billing.PurchaseLocalSource;
import dagger.internal.Preconditions;

public final class DatabaseRepositoryFactory implements Provider<PurchaseLocalSource> {
    private final DataModule module;
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<DeviceInfo> settingsProvider;

    public DatabaseRepositoryFactory(DataModule module, Provider<AppDatabase> databaseProvider, Provider<DeviceInfo> settingsProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
    }

    public static DatabaseRepositoryFactory create(DataModule module, Provider<AppDatabase> databaseProvider, Provider<DeviceInfo> settingsProvider) {
        return new DatabaseRepositoryFactory(module, databaseProvider, settingsProvider);
    }

    public static PurchaseLocalSource provideInstance(DataModule module, AppDatabase database, DeviceInfo deviceInfo) {
        // A null from provideBillingLocalStore raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideBillingLocalStore(database, deviceInfo));
    }

    @Override
    public PurchaseLocalSource get() {
        // The database is resolved before the device info, and both are fetched again on every
        // call.
        return provideInstance(this.module, this.databaseProvider.get(), this.settingsProvider.get());
    }
}
