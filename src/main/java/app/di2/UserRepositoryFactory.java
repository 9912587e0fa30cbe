/*
 * Builds the UserDataRepository by passing five dependencies to DataModule.provideUserStore: a
 * UserMapper, a UserApiRepository, a UserRepository, a FacebookShareRepository and AppPreferences.
 * get() resolves them in that order, and the static provideInstance throws a NullPointerException
 * if the module returns null. SyncConfigFactory produces the UserMapper type taken here.
 */
package app.di2;

import app.data.mapping.UserMapper;
import app.prefs.AppPreferences;
import app.user2.UserApiRepository;
import app.user2.UserRepository;

import javax.inject.Provider;

import facebook.FacebookShareRepository;
import userdata.UserDataRepository;
import dagger.internal.Preconditions;

public final class UserRepositoryFactory implements Provider<UserDataRepository> {
    private final DataModule module;
    /**
     * Supplies the UserMapper, the first module argument.
     */
    private final Provider<UserMapper> configProvider;
    /**
     * Supplies the UserApiRepository, the second module argument.
     */
    private final Provider<UserApiRepository> sessionProvider;
    /**
     * Supplies the UserRepository, the third module argument.
     */
    private final Provider<UserRepository> clockProvider;
    /**
     * Supplies the FacebookShareRepository, the fourth module argument.
     */
    private final Provider<FacebookShareRepository> settingsProvider;
    /**
     * Supplies the AppPreferences, the last module argument.
     */
    private final Provider<AppPreferences> preferenceProvider;

    public UserRepositoryFactory(DataModule module, Provider<UserMapper> configProvider, Provider<UserApiRepository> sessionProvider, Provider<UserRepository> clockProvider, Provider<FacebookShareRepository> settingsProvider, Provider<AppPreferences> preferenceProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static UserRepositoryFactory create(DataModule module, Provider<UserMapper> configProvider, Provider<UserApiRepository> sessionProvider, Provider<UserRepository> clockProvider, Provider<FacebookShareRepository> settingsProvider, Provider<AppPreferences> preferenceProvider) {
        return new UserRepositoryFactory(module, configProvider, sessionProvider, clockProvider, settingsProvider, preferenceProvider);
    }

    public static UserDataRepository provideInstance(DataModule module, UserMapper userMapper, UserApiRepository userApiRepository, UserRepository userRepository, FacebookShareRepository facebookShareRepository, AppPreferences appPreferences) {
        return Preconditions.checkNotNullFromProvides(module.provideUserStore(userMapper, userApiRepository, userRepository, facebookShareRepository, appPreferences));
    }

    @Override
    public UserDataRepository get() {
        // All five providers are called on every get(), so the module always receives the values
        // they return at that moment.
        return provideInstance(this.module, this.configProvider.get(), this.sessionProvider.get(), this.clockProvider.get(), this.settingsProvider.get(), this.preferenceProvider.get());
    }
}
