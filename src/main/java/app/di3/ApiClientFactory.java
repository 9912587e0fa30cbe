package app.di3;

import personaldata2.DataRemovalPresenter;
import personaldata2.FlowCoordinator;

/**
 * Despite the name, this supplies a DataRemovalPresenter from provideRouter. It depends on the
 * FlowCoordinator binding, which in turn needs a DataNavigator.
 */
public final class ApiClientFactory implements km.a_2<DataRemovalPresenter> {
  private final LoginFlowModule module;

  private final km.a_2<FlowCoordinator> provider;

  public ApiClientFactory(LoginFlowModule module, km.a_2<FlowCoordinator> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApiClientFactory create(LoginFlowModule module,
      km.a_2<FlowCoordinator> provider) {
    return new ApiClientFactory(module, provider);
  }

  public static DataRemovalPresenter proxyProvideApiClient(LoginFlowModule instance,
      FlowCoordinator provider) {
    return gl.b_2.c(instance.provideRouter(provider));
  }

  @Override
  public DataRemovalPresenter get() {
    return proxyProvideApiClient(module, provider.get());
  }
}
