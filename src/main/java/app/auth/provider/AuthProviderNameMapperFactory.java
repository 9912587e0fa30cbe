package app.auth.provider;

import km.a_2;

/**
 * get returns a new mapper on every call; only the factory itself is a singleton.
 */
public final class AuthProviderNameMapperFactory implements a_2 {

    public static AuthProviderNameMapperFactory getInstance() {
        return app.auth.provider.AuthProviderNameMapperFactory.SingletonHolder.INSTANCE;
    }

    public static AuthProviderNameMapper createMapper() {
        return new AuthProviderNameMapper();
    }

    @Override
    public AuthProviderNameMapper get() {
        return createMapper();
    }

    /**
     * The holder class delays creating the factory until getInstance first runs.
     */
    private static final class SingletonHolder {
        private static final app.auth.provider.AuthProviderNameMapperFactory INSTANCE =
                new app.auth.provider.AuthProviderNameMapperFactory();
    }
}
