/*
 * Supplies the LoginRepository. get() resolves an AuthApi and a UserMapper, and
 * RepositoryModule.provideRepository combines them into a LoginRepositoryImpl. RestStoreFactory
 * supplies the AuthApi type from a RestApi and an ErrorMapper.
 */
package app.di3;

import auth2.AuthApi;
import app.auth3.LoginRepository;
import app.data.mapping.UserMapper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Provider<LoginRepository> {
  private final RepositoryModule module;

  private final Provider<AuthApi> restStoreProvider;

  private final Provider<UserMapper> userDataMapperProvider;

  public RepositoryFactory(RepositoryModule module, Provider<AuthApi> restStoreProvider,
      Provider<UserMapper> userDataMapperProvider) {
    this.module = module;
    this.restStoreProvider = restStoreProvider;
    this.userDataMapperProvider = userDataMapperProvider;
  }

  public static RepositoryFactory create(RepositoryModule module, Provider<AuthApi> restStoreProvider,
      Provider<UserMapper> userDataMapperProvider) {
    return new RepositoryFactory(module, restStoreProvider, userDataMapperProvider);
  }

  /**
   * The caller passes in both dependencies.
   */
  public static LoginRepository proxyProvideRepository(RepositoryModule instance,
      AuthApi restStore, UserMapper userDataMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(restStore, userDataMapper));
  }

  @Override
  public LoginRepository get() {
    // AuthApi is resolved before UserMapper. Neither is cached here, so each get() yields a new
    // repository, and a null from the module throws NullPointerException.
    return proxyProvideRepository(module, restStoreProvider.get(), userDataMapperProvider.get());
  }
}
