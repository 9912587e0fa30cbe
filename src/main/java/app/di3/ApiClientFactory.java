package app.di3;

import personaldata2.DataRemovalPresenter;
import personaldata2.FlowCoordinator;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Despite the name, this supplies a DataRemovalPresenter from provideRouter. It depends on the
 * FlowCoordinator binding, which in turn needs a FlowNavigator.
 */
public final class ApiClientFactory implements Provider<DataRemovalPresenter> {
  private final LoginFlowModule module;

  private final Provider<FlowCoordinator> provider;

  public ApiClientFactory(LoginFlowModule module, Provider<FlowCoordinator> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApiClientFactory create(LoginFlowModule module,
      Provider<FlowCoordinator> provider) {
    return new ApiClientFactory(module, provider);
  }

  public static DataRemovalPresenter proxyProvideApiClient(LoginFlowModule instance,
      FlowCoordinator provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(provider));
  }

  @Override
  public DataRemovalPresenter get() {
    return proxyProvideApiClient(module, provider.get());
  }
}
