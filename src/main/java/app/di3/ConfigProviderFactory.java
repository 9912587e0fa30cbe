package app.di3;

import personaldata2.FlowNavigator;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies the FlowNavigator from provideNavigator. It needs no other dependency, so get() only
 * calls the module.
 */
public final class ConfigProviderFactory implements Provider<FlowNavigator> {
  private final LoginFlowModule module;

  public ConfigProviderFactory(LoginFlowModule module) {
    this.module = module;
  }

  public static ConfigProviderFactory create(LoginFlowModule module) {
    return new ConfigProviderFactory(module);
  }

  public static FlowNavigator proxyProvideConfig(LoginFlowModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }

  @Override
  public FlowNavigator get() {
    return proxyProvideConfig(module);
  }
}
