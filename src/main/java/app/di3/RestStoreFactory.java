package app.di3;

import api.RestApi;
import auth.RestStore;
import errors.ErrorMapper;

public final class RestStoreFactory {
  /**
   * Static only. The caller passes RestApi and ErrorMapper, which are wrapped by provideRestStore.
   */
  public static RestStore proxyProvideRestStore(RepositoryModule instance, RestApi restApi,
      ErrorMapper errorHandler) {
    return gl.b_2.c(instance.provideRestStore(restApi, errorHandler));
  }
}
