/*
 * Supplies an ErrorMapper: get() pulls Gson from its provider, and provideInstance constructs a
 * new ErrorMapper around it, with no module and no null check because a constructor never returns
 * null.
 */
package errors;

import com.google.gson.Gson;

public final class ErrorMapperFactory implements javax.inject.Provider {
    private final javax.inject.Provider<Gson> gsonProvider;

    public ErrorMapperFactory(javax.inject.Provider<Gson> gsonProvider) {
        super();
        this.gsonProvider = gsonProvider;
    }

    public static ErrorMapperFactory create(javax.inject.Provider<Gson> gsonProvider) {
        return new ErrorMapperFactory(gsonProvider);
    }

    public static ErrorMapper provideInstance(Gson gson) {
        return new ErrorMapper(gson);
    }

    @Override
    public ErrorMapper get() {
        return ErrorMapperFactory.provideInstance(gsonProvider.get());
    }
}
