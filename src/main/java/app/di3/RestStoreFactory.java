package app.di3;

import api.RestApi;
import auth.RestStore;
import errors.ErrorMapper;
import dagger.internal.Preconditions;

public final class RestStoreFactory {
  /**
   * Static only. The caller passes RestApi and ErrorMapper, which are wrapped by provideRestStore.
   */
  public static RestStore proxyProvideRestStore(RepositoryModule instance, RestApi restApi,
      ErrorMapper errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestStore(restApi, errorHandler));
  }
}
