/*
 * Binds FlowCoordinator for injection. get() resolves the navigator first, then calls the module,
 * and checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package app.di3;

import personaldata2.FlowNavigator;
import personaldata2.FlowCoordinator;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies a FlowCoordinator from LoginFlowModule.provideDataCoordinator, built on a
 * FlowNavigator.
 */
public final class CoreServiceFactory implements Provider<FlowCoordinator> {
  private final LoginFlowModule module;

  private final Provider<FlowNavigator> provider;

  public CoreServiceFactory(LoginFlowModule module, Provider<FlowNavigator> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CoreServiceFactory create(LoginFlowModule module,
      Provider<FlowNavigator> provider) {
    return new CoreServiceFactory(module, provider);
  }

  public static FlowCoordinator proxyProvideCoreService(LoginFlowModule instance,
      FlowNavigator provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataCoordinator(provider));
  }

  @Override
  public FlowCoordinator get() {
    // Nothing is cached here: each call asks the navigator provider again and has the module build
    // its result afresh.
    return proxyProvideCoreService(module, provider.get());
  }
}
