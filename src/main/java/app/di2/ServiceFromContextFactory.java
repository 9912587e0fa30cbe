package app.di2;

import android.content.Context;

/**
 * Builds the kd.b_2 from AppModule2.provideApiLogger. The context is fetched from its provider on
 * every get(), not at construction.
 */
public final class ServiceFromContextFactory implements km.a_2 {
    private final AppModule2 module;
    private final km.a_2<Context> contextProvider;

    public ServiceFromContextFactory(AppModule2 module, km.a_2<Context> contextProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ServiceFromContextFactory create(AppModule2 module, km.a_2<Context> contextProvider) {
        return new ServiceFromContextFactory(module, contextProvider);
    }

    public static kd.b_2 provideInstance(AppModule2 module, Context context) {
        return gl.b_2.c(module.provideApiLogger(context));
    }

    @Override
    public kd.b_2 get() {
        return ServiceFromContextFactory.provideInstance(module, contextProvider.get());
    }
}
