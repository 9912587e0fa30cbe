package app.di2;

import android.content.Context;

import javax.inject.Provider;

import share.ImageSaver;

/**
 * Builds ImageSaver from a context through AppModule.provideContextTracker.
 */
public final class HttpClientFactory implements Provider<ImageSaver> {
    public static ImageSaver provideInstance(AppModule module, Context context) {
        return gl.b_2.c(module.provideContextTracker(context));
    }
}
