/*
 * Provider that builds a UserApiRepository from two other Providers. get resolves both
 * dependencies on every call and constructs a fresh repository each time, caching nothing. The
 * static create and provideInstance methods let callers build the factory or a repository without
 * calling the constructors directly.
 */
package app.user2;

import api.RestApi;

import errors.ErrorMapper;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Provider {
    private final Provider<RestApi> restApiProvider;
    private final Provider<ErrorMapper> validationErrorHandlerProvider;

    public UserRepositoryFactory(Provider<RestApi> restApiProvider, Provider<ErrorMapper> validationErrorHandlerProvider) {
        this.restApiProvider = restApiProvider;
        this.validationErrorHandlerProvider = validationErrorHandlerProvider;
    }

    public static UserRepositoryFactory create(Provider<RestApi> restApiProvider, Provider<ErrorMapper> validationErrorHandlerProvider) {
        return new UserRepositoryFactory(restApiProvider, validationErrorHandlerProvider);
    }

    /**
     * Builds a repository directly from resolved dependencies, bypassing the providers.
     */
    public static UserApiRepository provideInstance(RestApi restApi, ErrorMapper validationErrorHandler) {
        return new UserApiRepository(restApi, validationErrorHandler);
    }

    @Override
    public UserApiRepository get() {
        // Each call asks both providers again and returns a new repository instance.
        return provideInstance(restApiProvider.get(), validationErrorHandlerProvider.get());
    }
}
