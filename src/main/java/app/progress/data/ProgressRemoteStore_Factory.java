/*
 * Dependency-injection provider for ProgressRemoteStore: each get() asks the RestApi provider once
 * and wraps the result in a new store, while newInstance builds one from a RestApi already in
 * hand.
 */
package app.progress.data;

import api.RestApi;

import javax.inject.Provider;

public final class ProgressRemoteStore_Factory implements Provider<ProgressRemoteStore> {
    private final Provider<RestApi> restApiProvider;

    public ProgressRemoteStore_Factory(Provider<RestApi> restApiProvider) {
        this.restApiProvider = restApiProvider;
    }

    public static ProgressRemoteStore_Factory create(Provider<RestApi> restApiProvider) {
        return new ProgressRemoteStore_Factory(restApiProvider);
    }

    public static ProgressRemoteStore newInstance(RestApi restApi) {
        return new ProgressRemoteStore(restApi);
    }

    @Override
    public ProgressRemoteStore get() {
        return newInstance(restApiProvider.get());
    }
}
