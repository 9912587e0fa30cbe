/*
 * Dependency-injection provider for UserRestStore: get() resolves a RestApi from the injected
 * provider and builds a new store on each call, with no caching, while the static methods allow
 * construction without an instance.
 */
package app.user3;

import api.RestApi;

import javax.inject.Provider;

public final class UserRestStoreFactory implements Provider {

    private final Provider<RestApi> restApi;

    public UserRestStoreFactory(Provider<RestApi> restApi) {
        this.restApi = restApi;
    }

    public static UserRestStoreFactory create(Provider<RestApi> restApi) {
        return new UserRestStoreFactory(restApi);
    }

    public static UserRestStore createRestStore(RestApi restApi) {
        return new UserRestStore(restApi);
    }

    @Override
    public UserRestStore get() {
        return createRestStore(restApi.get());
    }

}
