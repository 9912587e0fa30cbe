/*
 * Supplies an ImageSaver by passing the Context from its provider to
 * AppModule.provideContextTracker. get() resolves the Context each time and delegates to the
 * static provideInstance, which rejects a null result with a NullPointerException.
 */
package app.di2;

import android.content.Context;

import javax.inject.Provider;

import share.ImageSaver;
import dagger.internal.Preconditions;

public final class HttpClientFactory implements Provider<ImageSaver> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public HttpClientFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static HttpClientFactory create(AppModule module, Provider<Context> contextProvider) {
        return new HttpClientFactory(module, contextProvider);
    }

    @Override
    public ImageSaver get() {
        return provideInstance(this.module, this.contextProvider.get());
    }

    /**
     * Can be called without a provider when a Context is already available.
     */
    public static ImageSaver provideInstance(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideContextTracker(context));
    }
}
