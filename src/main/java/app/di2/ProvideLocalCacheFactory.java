package app.di2;

import app.common.AuthValidator;

/**
 * Supplies AuthValidator from DataModule.provideDataValidator; the module is its only dependency.
 */
public final class ProvideLocalCacheFactory implements km.a_2 {
  private final DataModule module;

  public ProvideLocalCacheFactory(DataModule module) {
    this.module = module;
  }

  public static ProvideLocalCacheFactory create(DataModule module) {
    return new ProvideLocalCacheFactory(module);
  }

  public static AuthValidator provideLocalCache(DataModule instance) {
    return gl.b_2.c(instance.provideDataValidator());
  }

  @Override
  public AuthValidator get() {
    return provideLocalCache(module);
  }
}
