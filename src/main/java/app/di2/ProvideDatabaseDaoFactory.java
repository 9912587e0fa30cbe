package app.di2;

import com.jalvivo.bettermen.data.db.AppDatabase;
import app.weighthistory.WeightHistoryLocalStore;

/**
 * Supplies WeightHistoryLocalStore by giving the AppDatabase from its provider to
 * DataModule.provideMeasurementLocalStore.
 */
public final class ProvideDatabaseDaoFactory implements km.a_2 {
  private final DataModule module;

  private final km.a_2<AppDatabase> databaseProvider;

  public ProvideDatabaseDaoFactory(DataModule module, km.a_2<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideDatabaseDaoFactory create(DataModule module,
      km.a_2<AppDatabase> databaseProvider) {
    return new ProvideDatabaseDaoFactory(module, databaseProvider);
  }

  public static WeightHistoryLocalStore provideDatabaseDao(DataModule instance,
      AppDatabase database) {
    return gl.b_2.c(instance.provideMeasurementLocalStore(database));
  }

  /**
   * The database is fetched from its provider on every call; nothing is held here.
   */
  @Override
  public WeightHistoryLocalStore get() {
    return provideDatabaseDao(module, databaseProvider.get());
  }
}
