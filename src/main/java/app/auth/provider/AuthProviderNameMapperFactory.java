/*
 * Supplies AuthProviderNameMapper objects through a single shared factory. Only the factory is
 * shared: each get or createMapper call returns a new mapper.
 */
package app.auth.provider;

import javax.inject.Provider;

public final class AuthProviderNameMapperFactory implements Provider {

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
     * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, and class
     * initialisation makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final app.auth.provider.AuthProviderNameMapperFactory INSTANCE =
                new app.auth.provider.AuthProviderNameMapperFactory();
    }
}
