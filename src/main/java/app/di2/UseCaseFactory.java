/*
 * Supplies the ConfigRepository built by RemoteConfigModule.provideRepository. get() resolves the
 * remote config source, A/B test tracker, JSON group mapper and config uploader in that order and
 * passes them through provideInstance. The source and uploader are the types that
 * ConfigRepositoryFactory and RemoteRepositoryFactory supply, so this factory sits on top of both.
 */
package app.di2;

import analytics2.AbTestTracker;

import app.mapper.JsonGroupMapper;

import app.remoteconfig.AbConfigUploader;
import app.remoteconfig.RemoteConfigSource;

import app.config.ConfigRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class UseCaseFactory implements Provider {
    private final RemoteConfigModule module;
    /**
     * Its type is what ConfigRepositoryFactory supplies, and each get() here asks this provider
     * again rather than reusing an earlier value.
     */
    private final Provider<RemoteConfigSource> remoteConfigSourceProvider;
    private final Provider<AbTestTracker> abTestTrackerProvider;
    private final Provider<JsonGroupMapper> jsonGroupMapperProvider;
    private final Provider<AbConfigUploader> abConfigUploaderProvider;

    public UseCaseFactory(RemoteConfigModule module, Provider<RemoteConfigSource> remoteConfigSourceProvider, Provider<AbTestTracker> abTestTrackerProvider, Provider<JsonGroupMapper> jsonGroupMapperProvider, Provider<AbConfigUploader> abConfigUploaderProvider) {
        super();
        this.module = module;
        this.remoteConfigSourceProvider = remoteConfigSourceProvider;
        this.abTestTrackerProvider = abTestTrackerProvider;
        this.jsonGroupMapperProvider = jsonGroupMapperProvider;
        this.abConfigUploaderProvider = abConfigUploaderProvider;
    }

    public static UseCaseFactory create(RemoteConfigModule module, Provider<RemoteConfigSource> remoteConfigSourceProvider, Provider<AbTestTracker> abTestTrackerProvider, Provider<JsonGroupMapper> jsonGroupMapperProvider, Provider<AbConfigUploader> abConfigUploaderProvider) {

        return new UseCaseFactory(module, remoteConfigSourceProvider, abTestTrackerProvider, jsonGroupMapperProvider, abConfigUploaderProvider);
    }

    public static ConfigRepository provideInstance(RemoteConfigModule module, RemoteConfigSource remoteConfigSource, AbTestTracker abTestTracker, JsonGroupMapper jsonGroupMapper, AbConfigUploader abConfigUploader) {
        // Public and static, so the repository can be built from dependencies already in hand; a
        // null from the module makes Dagger's check throw.
        return Preconditions.checkNotNullFromProvides(module.provideRepository(remoteConfigSource, abTestTracker, jsonGroupMapper, abConfigUploader));
    }

    @Override
    public ConfigRepository get() {
        return UseCaseFactory.provideInstance(module, remoteConfigSourceProvider.get(), abTestTrackerProvider.get(), jsonGroupMapperProvider.get(), abConfigUploaderProvider.get());
    }
}
