package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.jalvivo.bettermen.presentation.image.ObviBexGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide loads by name to find the app's module, in the form Glide's annotation processor
 * writes it (the build runs no annotation processor). It hands out GeneratedRequestManagerFactory,
 * so Glide.with() returns image.glide.GlideRequestManager.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ObviBexGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new ObviBexGlideModule();
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: com.jalvivo.bettermen.presentation.image.ObviBexGlideModule");
        }
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
