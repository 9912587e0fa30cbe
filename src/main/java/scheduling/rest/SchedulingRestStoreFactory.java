/*
 * Provider that builds a SchedulingRestStore on each get from the RestApi its own provider
 * supplies; create and newInstance are static entry points for wiring.
 */
package scheduling.rest;

import api.RestApi;

import javax.inject.Provider;

public final class SchedulingRestStoreFactory implements Provider<SchedulingRestStore> {

    private final Provider<RestApi> provider;

    public SchedulingRestStoreFactory(final Provider<RestApi> provider) {
        this.provider = provider;
    }

    public static SchedulingRestStoreFactory create(final Provider<RestApi> provider) {
        return new SchedulingRestStoreFactory(provider);
    }

    public static SchedulingRestStore newInstance(final RestApi restApi) {
        return new SchedulingRestStore(restApi);
    }

    @Override
    public SchedulingRestStore get() {
        // Each call builds a new store; nothing is cached.
        return newInstance(provider.get());
    }
}
