package app.menu3;

import app.data.mapping.MenuMapper;

import api.RestApi;

import javax.inject.Provider;

/**
 * Provider that creates a new `RestFoodStore` from a REST API provider and a mapper provider. The
 * static `create` wraps the providers, and `newRestStore` builds a store from concrete values.
 */
public final class RestFoodStoreFactory implements Provider<RestFoodStore> {
    private final Provider<MenuMapper> foodMapperProvider;
    private final Provider<RestApi> restApiProvider;

    public RestFoodStoreFactory(Provider<RestApi> restApiProvider, Provider<MenuMapper> foodMapperProvider) {
        this.restApiProvider = restApiProvider;
        this.foodMapperProvider = foodMapperProvider;
    }

    public static RestFoodStoreFactory create(Provider<RestApi> restApiProvider, Provider<MenuMapper> foodMapperProvider) {
        return new RestFoodStoreFactory(restApiProvider, foodMapperProvider);
    }

    public static RestFoodStore newRestStore(RestApi restApi, MenuMapper foodMapper) {
        return new RestFoodStore(restApi, foodMapper);
    }

    @Override
    public RestFoodStore get() {
        // Both providers are queried on every call, so each `get` returns a separate store
        // instance.
        return newRestStore(this.restApiProvider.get(), this.foodMapperProvider.get());
    }
}
