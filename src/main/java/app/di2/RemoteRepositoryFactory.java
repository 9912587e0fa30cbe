package app.di2;

import api.RestApi;

import app.mapper.AbConfigMapper;

import app.remoteconfig.AbConfigUploader;

/**
 * Supplies the AbConfigUploader from RemoteConfigModule.provideRemoteStore, built on the REST API
 * and the config mapper.
 */
public final class RemoteRepositoryFactory implements km.a_2 {
    private final RemoteConfigModule module;
    private final km.a_2<RestApi> restApiProvider;
    private final km.a_2<AbConfigMapper> abConfigMapperProvider;

    public RemoteRepositoryFactory(RemoteConfigModule module, km.a_2<RestApi> restApiProvider, km.a_2<AbConfigMapper> abConfigMapperProvider) {
        super();
        this.module = module;
        this.restApiProvider = restApiProvider;
        this.abConfigMapperProvider = abConfigMapperProvider;
    }

    public static RemoteRepositoryFactory create(RemoteConfigModule module, km.a_2<RestApi> restApiProvider, km.a_2<AbConfigMapper> abConfigMapperProvider) {

        return new RemoteRepositoryFactory(module, restApiProvider, abConfigMapperProvider);
    }

    public static AbConfigUploader provideInstance(RemoteConfigModule module, RestApi restApi, AbConfigMapper abConfigMapper) {
        return gl.b_2.c(module.provideRemoteStore(restApi, abConfigMapper));
    }

    @Override
    public AbConfigUploader get() {
        // Both providers are asked on every get(), so each call passes whatever instances they
        // hand back at that moment.
        return RemoteRepositoryFactory.provideInstance(module, restApiProvider.get(), abConfigMapperProvider.get());
    }
}
