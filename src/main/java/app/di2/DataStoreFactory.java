package app.di2;

import android.content.Context;

/**
 * Supplies the k3.p_2 from ServicesModule.provideDataStore. The Context comes from its provider at
 * each get(), not at construction.
 */
public final class DataStoreFactory implements km.a_2 {
    private final ServicesModule module;
    private final km.a_2<Context> contextProvider;

    public DataStoreFactory(ServicesModule module, km.a_2<Context> contextProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DataStoreFactory create(ServicesModule module, km.a_2<Context> contextProvider) {
        return new DataStoreFactory(module, contextProvider);
    }

    public static k3.p_2 provideInstance(ServicesModule module, Context context) {
        return gl.b_2.c(module.provideDataStore(context));
    }

    @Override
    public k3.p_2 get() {
        return DataStoreFactory.provideInstance(module, contextProvider.get());
    }
}
