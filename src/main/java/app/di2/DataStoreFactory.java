/*
 * Hands Dagger a Facebook event logger. The constructor and create only store the module and
 * context provider, and get() routes through provideInstance, which also serves callers that
 * already hold a Context.
 */
package app.di2;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.facebook.appevents.AppEventsLogger;

/**
 * Supplies the AppEventsLogger from ServicesModule.provideDataStore. The Context comes from its provider at
 * each get(), not at construction.
 */
public final class DataStoreFactory implements Provider {
    private final ServicesModule module;
    private final Provider<Context> contextProvider;

    public DataStoreFactory(ServicesModule module, Provider<Context> contextProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DataStoreFactory create(ServicesModule module, Provider<Context> contextProvider) {
        return new DataStoreFactory(module, contextProvider);
    }

    public static AppEventsLogger provideInstance(ServicesModule module, Context context) {
        // With the ServicesModule shown, each call makes a new logger through
        // AppEventsLogger.newLogger; Dagger's check throws if the result is null.
        return Preconditions.checkNotNullFromProvides(module.provideDataStore(context));
    }

    @Override
    public AppEventsLogger get() {
        return DataStoreFactory.provideInstance(module, contextProvider.get());
    }
}
