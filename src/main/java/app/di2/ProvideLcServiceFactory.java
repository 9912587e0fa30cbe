package app.di2;

import config.ConfigWrapper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideLcServiceFactory implements Provider {

  /**
   * Delegates to UseCaseModule.provideConfigWrapper on the instance the caller passes.
   */
  public static ConfigWrapper provideLcService(UseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigWrapper());
  }

  @Override
  public ConfigWrapper get() {
    return provideLcService(null);
  }
}
