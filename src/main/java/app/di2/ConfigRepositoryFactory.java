/*
 * Assembles the RemoteConfigSource from three dependencies. get() asks each provider for its value
 * in the order remote config, version checker, Gson, then passes them through provideInstance to
 * RemoteConfigModule.provideFirebaseStore. The constructor and create only store the module and
 * providers, so none of them is called before get().
 */
package app.di2;

import com.google.gson.Gson;

import app.data.mapping.UpdateVersionChecker;

import app.remoteconfig.RemoteConfigSource;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ConfigRepositoryFactory implements Provider {
    private final RemoteConfigModule module;
    /**
     * These providers are queried again on every get(), so their own scoping decides whether the
     * same instances are shared between results.
     */
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
    private final Provider<UpdateVersionChecker> versionCheckerProvider;
    private final Provider<Gson> gsonProvider;

    public ConfigRepositoryFactory(RemoteConfigModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<UpdateVersionChecker> versionCheckerProvider, Provider<Gson> gsonProvider) {
        super();
        this.module = module;
        this.remoteConfigProvider = remoteConfigProvider;
        this.versionCheckerProvider = versionCheckerProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ConfigRepositoryFactory create(RemoteConfigModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<UpdateVersionChecker> versionCheckerProvider, Provider<Gson> gsonProvider) {

        return new ConfigRepositoryFactory(module, remoteConfigProvider, versionCheckerProvider, gsonProvider);
    }

    public static RemoteConfigSource provideInstance(RemoteConfigModule module, FirebaseRemoteConfig remoteConfig, UpdateVersionChecker versionChecker, Gson gson) {
        // Public and static, so the source can be built from dependencies already in hand without
        // a factory instance; a null from the module makes Dagger's check throw.
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseStore(remoteConfig, versionChecker, gson));
    }

    @Override
    public RemoteConfigSource get() {
        return ConfigRepositoryFactory.provideInstance(module, remoteConfigProvider.get(), versionCheckerProvider.get(), gsonProvider.get());
    }
}
