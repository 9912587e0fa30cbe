/*
 * Provider that builds a NotificationRemoteSource around the RestApi supplied by another provider.
 */
package app.notification2;

import javax.inject.Provider;
import api.RestApi;

public final class NotificationRemoteSourceFactory implements Provider {
    private final Provider<RestApi> provider;

    public NotificationRemoteSourceFactory(Provider<RestApi> provider) {
        this.provider = provider;
    }

    public static NotificationRemoteSourceFactory create(Provider<RestApi> provider) {
        return new NotificationRemoteSourceFactory(provider);
    }

    public static NotificationRemoteSource createRemoteSource(RestApi restApi) {
        return new NotificationRemoteSource(restApi);
    }

    @Override
    public NotificationRemoteSource get() {
        // Each call asks the inner provider for a RestApi and builds a new
        // NotificationRemoteSource around it.
        return createRemoteSource(provider.get());
    }
}
