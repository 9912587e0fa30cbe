/*
 * Supplies the AbConfigUploader. get() fetches a RestApi and then an AbConfigMapper from their
 * providers, in that order, and passes both through provideInstance to
 * RemoteConfigModule.provideRemoteStore. UseCaseFactory takes an AbConfigUploader provider, which
 * this type can fill.
 */
package app.di2;

import api.RestApi;

import app.mapper.AbConfigMapper;

import app.remoteconfig.AbConfigUploader;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RemoteRepositoryFactory implements Provider {
    private final RemoteConfigModule module;
    private final Provider<RestApi> restApiProvider;
    private final Provider<AbConfigMapper> abConfigMapperProvider;

    public RemoteRepositoryFactory(RemoteConfigModule module, Provider<RestApi> restApiProvider, Provider<AbConfigMapper> abConfigMapperProvider) {
        super();
        this.module = module;
        this.restApiProvider = restApiProvider;
        this.abConfigMapperProvider = abConfigMapperProvider;
    }

    public static RemoteRepositoryFactory create(RemoteConfigModule module, Provider<RestApi> restApiProvider, Provider<AbConfigMapper> abConfigMapperProvider) {

        return new RemoteRepositoryFactory(module, restApiProvider, abConfigMapperProvider);
    }

    public static AbConfigUploader provideInstance(RemoteConfigModule module, RestApi restApi, AbConfigMapper abConfigMapper) {
        // Public and static, so the uploader can be built from dependencies already in hand
        // without a factory instance; a null from the module makes Dagger's check throw.
        return Preconditions.checkNotNullFromProvides(module.provideRemoteStore(restApi, abConfigMapper));
    }

    @Override
    public AbConfigUploader get() {
        return RemoteRepositoryFactory.provideInstance(module, restApiProvider.get(), abConfigMapperProvider.get());
    }
}
