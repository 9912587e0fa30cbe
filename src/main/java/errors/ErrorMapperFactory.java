package errors;

import com.google.gson.Gson;

/**
 * Each get() reads Gson from its provider and builds a new ErrorMapper; nothing is cached here.
 */
public final class ErrorMapperFactory implements km.a_2 {
    private final km.a_2<Gson> gsonProvider;

    public ErrorMapperFactory(km.a_2<Gson> gsonProvider) {
        super();
        this.gsonProvider = gsonProvider;
    }

    public static ErrorMapperFactory create(km.a_2<Gson> gsonProvider) {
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
