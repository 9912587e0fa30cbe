/*
 * Supplies a ConfigWrapper from UseCaseModule.provideConfigWrapper, which takes no inputs. Each
 * get() goes through provideLcService and asks the module again.
 */
package app.di2;

import app.config.ConfigWrapper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideLcServiceFactory implements Provider {
  private final UseCaseModule module;

  public ProvideLcServiceFactory(UseCaseModule module) {
    this.module = module;
  }

  public static ProvideLcServiceFactory create(UseCaseModule module) {
    return new ProvideLcServiceFactory(module);
  }

  public static ConfigWrapper provideLcService(UseCaseModule instance) {
    // checkNotNullFromProvides raises NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigWrapper());
  }

  @Override
  public ConfigWrapper get() {
    return provideLcService(module);
  }
}
