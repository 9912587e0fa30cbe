package app.di3;

import personaldata.DataNavigator;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies the DataNavigator from provideNavigator. It needs no other dependency, so get() only
 * calls the module.
 */
public final class ConfigProviderFactory implements Provider<DataNavigator> {
  private final LoginFlowModule module;

  public ConfigProviderFactory(LoginFlowModule module) {
    this.module = module;
  }

  public static ConfigProviderFactory create(LoginFlowModule module) {
    return new ConfigProviderFactory(module);
  }

  public static DataNavigator proxyProvideConfig(LoginFlowModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }

  @Override
  public DataNavigator get() {
    return proxyProvideConfig(module);
  }
}
