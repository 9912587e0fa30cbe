/*
 * Derives a WeightHistoryLocalStore from the AppDatabase through
 * DataModule.provideMeasurementLocalStore. Each get() first resolves the database from
 * databaseProvider and then calls the module. ProvideUseCaseFactory takes a Provider of this same
 * store type as input.
 */
package app.di2;

import com.jalvivo.bettermen.data.db.AppDatabase;
import app.weighthistory.WeightHistoryLocalStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideDatabaseDaoFactory implements Provider {
  private final DataModule module;

  /**
   * Only called inside get(); constructing the factory does not call it.
   */
  private final Provider<AppDatabase> databaseProvider;

  public ProvideDatabaseDaoFactory(DataModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideDatabaseDaoFactory create(DataModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideDatabaseDaoFactory(module, databaseProvider);
  }

  public static WeightHistoryLocalStore provideDatabaseDao(DataModule instance,
      AppDatabase database) {
    // A null store from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMeasurementLocalStore(database));
  }

  @Override
  public WeightHistoryLocalStore get() {
    return provideDatabaseDao(module, databaseProvider.get());
  }
}
