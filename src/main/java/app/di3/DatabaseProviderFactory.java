package app.di3;

/**
 * Each get() makes a new fe.c_2 on the module's context. CacheFactory takes this as its database
 * provider.
 */
public final class DatabaseProviderFactory implements km.a_2<fe.c_2> {
  private final PlayerModule module;

  public DatabaseProviderFactory(PlayerModule module) {
    this.module = module;
  }

  public static DatabaseProviderFactory create(PlayerModule module) {
    return new DatabaseProviderFactory(module);
  }

  public static fe.c_2 proxyProvideDatabaseProvider(PlayerModule instance) {
    return gl.b_2.c(instance.createDatabaseProvider());
  }

  @Override
  public fe.c_2 get() {
    return proxyProvideDatabaseProvider(module);
  }
}
