package app.di2;

import com.google.gson.Gson;

import app.data.mapping.UpdateVersionChecker;

import app.remoteconfig.RemoteConfigSource;

/**
 * Supplies the RemoteConfigSource from RemoteConfigModule.provideFirebaseStore, combining the
 * remote config client, the update version checker and Gson.
 */
public final class ConfigRepositoryFactory implements km.a_2 {
    private final RemoteConfigModule module;
    private final km.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider;
    private final km.a_2<UpdateVersionChecker> versionCheckerProvider;
    private final km.a_2<Gson> gsonProvider;

    public ConfigRepositoryFactory(RemoteConfigModule module, km.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider, km.a_2<UpdateVersionChecker> versionCheckerProvider, km.a_2<Gson> gsonProvider) {
        super();
        this.module = module;
        this.remoteConfigProvider = remoteConfigProvider;
        this.versionCheckerProvider = versionCheckerProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ConfigRepositoryFactory create(RemoteConfigModule module, km.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider, km.a_2<UpdateVersionChecker> versionCheckerProvider, km.a_2<Gson> gsonProvider) {

        return new ConfigRepositoryFactory(module, remoteConfigProvider, versionCheckerProvider, gsonProvider);
    }

    /**
     * UseCaseFactory takes the RemoteConfigSource type built here as its first collaborator.
     */
    public static RemoteConfigSource provideInstance(RemoteConfigModule module, com.google.firebase.remoteconfig.a_2 remoteConfig, UpdateVersionChecker versionChecker, Gson gson) {
        return gl.b_2.c(module.provideFirebaseStore(remoteConfig, versionChecker, gson));
    }

    @Override
    public RemoteConfigSource get() {
        // Each get() asks all three providers again, so whatever they return at that moment is
        // used for that call.
        return ConfigRepositoryFactory.provideInstance(module, remoteConfigProvider.get(), versionCheckerProvider.get(), gsonProvider.get());
    }
}
