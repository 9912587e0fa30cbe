package app.di2;

import android.content.Context;

import javax.inject.Provider;

import share.ImageSaver;
import dagger.internal.Preconditions;

/**
 * Builds ImageSaver from a context through AppModule.provideContextTracker.
 */
public final class HttpClientFactory implements Provider<ImageSaver> {
    public static ImageSaver provideInstance(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideContextTracker(context));
    }
}
