/*
 * Assembles a UserAuthRepository from six inputs through DataModule.provideUserRestStore. The
 * constructor and create only store the providers. get() resolves all six and passes them by
 * position to the module: rest store, mapper, validator, user repository, request creator and
 * preferences. Every get() resolves each provider again, and no repository is kept.
 */
package app.di2;

import app.common.AuthRequestCreator;
import app.common.AuthValidator;
import app.data.mapping.UserMapper;
import app.prefs.AppPreferences;
import app.user2.UserRepository;
import app.user3.UserRestStore;
import userdata.UserAuthRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideFeatureServiceFactory implements Provider {
  private final DataModule module;

  /**
   * Each provider field feeds one argument of provideUserRestStore, in the same order as the
   * fields are declared.
   */
  private final Provider<UserRestStore> userRestStoreProvider;

  private final Provider<UserMapper> userMapperProvider;

  private final Provider<AuthValidator> authValidatorProvider;

  private final Provider<UserRepository> userDataProvider;

  private final Provider<AuthRequestCreator> authRequestCreatorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * No argument is checked here, so a null provider only fails later, when get() calls it.
   */
  public ProvideFeatureServiceFactory(DataModule module, Provider<UserRestStore> userRestStoreProvider,
      Provider<UserMapper> userMapperProvider, Provider<AuthValidator> authValidatorProvider,
      Provider<UserRepository> userDataProvider, Provider<AuthRequestCreator> authRequestCreatorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.userRestStoreProvider = userRestStoreProvider;
    this.userMapperProvider = userMapperProvider;
    this.authValidatorProvider = authValidatorProvider;
    this.userDataProvider = userDataProvider;
    this.authRequestCreatorProvider = authRequestCreatorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  /**
   * Takes its arguments in the constructor's order and only forwards them, so the two parameter
   * lists must stay aligned.
   */
  public static ProvideFeatureServiceFactory create(DataModule module,
      Provider<UserRestStore> userRestStoreProvider, Provider<UserMapper> userMapperProvider,
      Provider<AuthValidator> authValidatorProvider, Provider<UserRepository> userDataProvider,
      Provider<AuthRequestCreator> authRequestCreatorProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new ProvideFeatureServiceFactory(module, userRestStoreProvider, userMapperProvider, authValidatorProvider, userDataProvider, authRequestCreatorProvider, appPreferencesProvider);
  }

  public static UserAuthRepository provideFeatureService(DataModule instance,
      UserRestStore userRestStore, UserMapper userMapper, AuthValidator authValidator, UserRepository userData,
      AuthRequestCreator authRequestCreator, AppPreferences appPreferences) {
    // All six values go to the module unchanged and in this order; reordering the arguments would
    // bind them to the wrong parameters when types allow. A null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRestStore(userRestStore, userMapper, authValidator, userData, authRequestCreator, appPreferences));
  }

  @Override
  public UserAuthRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, and any
    // side effects of their get() happen in that order.
    return provideFeatureService(module, userRestStoreProvider.get(), userMapperProvider.get(), authValidatorProvider.get(), userDataProvider.get(), authRequestCreatorProvider.get(), appPreferencesProvider.get());
  }
}
