/*
 * Uploads configs through RestApi after converting the list with AbConfigMapper; the mapping runs
 * as soon as sendAbConfigs is called, before any subscription.
 */
package app.remoteconfig;

import api.RestApi;
import app.mapper.AbConfigMapper;

import io.reactivex.Completable;

import java.util.List;

import app.config.AbstractConfig;

public final class RestAbConfigUploader implements AbConfigUploader {
    private final RestApi restApi;
    private final AbConfigMapper mapper;

    public RestAbConfigUploader(RestApi restApi, AbConfigMapper mapper) {
        this.restApi = restApi;
        this.mapper = mapper;
    }

    @Override
    public Completable sendAbConfigs(List<? extends AbstractConfig<String>> abConfigs) {
        return restApi.sendAbConfigs(mapper.mapAbConfigs(abConfigs));
    }
}
