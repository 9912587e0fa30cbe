/*
 * Supplies the AuthValidator from DataModule.provideDataValidator, which takes no inputs.
 * ProvideFeatureServiceFactory takes a Provider of this type as one of its six inputs.
 */
package app.di2;

import app.common.AuthValidator;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideLocalCacheFactory implements Provider {
  private final DataModule module;

  public ProvideLocalCacheFactory(DataModule module) {
    this.module = module;
  }

  public static ProvideLocalCacheFactory create(DataModule module) {
    return new ProvideLocalCacheFactory(module);
  }

  public static AuthValidator provideLocalCache(DataModule instance) {
    // A null validator from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDataValidator());
  }

  @Override
  public AuthValidator get() {
    return provideLocalCache(module);
  }
}
