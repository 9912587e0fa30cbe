package app.di3;

import auth.RestStore;
import app.auth3.LoginRepository;
import app.data.mapping.UserMapper;
import dagger.internal.Preconditions;

public final class RepositoryFactory {
  /**
   * Static only, with no get(). The caller passes in both dependencies.
   */
  public static LoginRepository proxyProvideRepository(RepositoryModule instance,
      RestStore restStore, UserMapper userDataMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(restStore, userDataMapper));
  }
}
