package app.di3;

import personaldata.DataNavigator;
import personaldata2.FlowCoordinator;

/**
 * Supplies a FlowCoordinator from LoginFlowModule.provideDataCoordinator, built on a
 * DataNavigator.
 */
public final class CoreServiceFactory implements km.a_2<FlowCoordinator> {
  private final LoginFlowModule module;

  private final km.a_2<DataNavigator> provider;

  public CoreServiceFactory(LoginFlowModule module, km.a_2<DataNavigator> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CoreServiceFactory create(LoginFlowModule module,
      km.a_2<DataNavigator> provider) {
    return new CoreServiceFactory(module, provider);
  }

  public static FlowCoordinator proxyProvideCoreService(LoginFlowModule instance,
      DataNavigator provider) {
    return gl.b_2.c(instance.provideDataCoordinator(provider));
  }

  @Override
  public FlowCoordinator get() {
    return proxyProvideCoreService(module, provider.get());
  }
}
