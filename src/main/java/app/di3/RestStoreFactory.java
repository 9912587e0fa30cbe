/*
 * Supplies an AuthApi. get() resolves a RestApi and an ErrorMapper, and RepositoryModule builds an
 * AuthApiImpl from them. RepositoryFactory takes this AuthApi type to build the LoginRepository.
 */
package app.di3;

import api.RestApi;
import auth2.AuthApi;
import errors.ErrorMapper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RestStoreFactory implements Provider<AuthApi> {
  private final RepositoryModule module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<ErrorMapper> errorHandlerProvider;

  public RestStoreFactory(RepositoryModule module, Provider<RestApi> restApiProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RestStoreFactory create(RepositoryModule module, Provider<RestApi> restApiProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    return new RestStoreFactory(module, restApiProvider, errorHandlerProvider);
  }

  /**
   * The caller passes RestApi and ErrorMapper, which are wrapped by provideRestStore.
   */
  public static AuthApi proxyProvideRestStore(RepositoryModule instance, RestApi restApi,
      ErrorMapper errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestStore(restApi, errorHandler));
  }

  @Override
  public AuthApi get() {
    // RestApi is resolved before ErrorMapper. Each call yields a new AuthApiImpl, and a null from
    // the module throws NullPointerException.
    return proxyProvideRestStore(module, restApiProvider.get(), errorHandlerProvider.get());
  }
}
