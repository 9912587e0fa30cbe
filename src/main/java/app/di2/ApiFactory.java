/*
 * Produces an ActivityAwareScreen by passing AppPreferences from its provider to
 * AppModule.provideAppStateTracker. The static provideInstance can also be called directly with an
 * AppPreferences already in hand, without going through the provider.
 */
package app.di2;

import app.activity.ActivityAwareScreen;
import app.prefs.AppPreferences;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ApiFactory implements Provider<ActivityAwareScreen> {
    private final AppModule module;
    private final Provider<AppPreferences> preferenceProvider;

    public ApiFactory(AppModule module, Provider<AppPreferences> preferenceProvider) {
        this.module = module;
        this.preferenceProvider = preferenceProvider;
    }

    public static ApiFactory create(AppModule module, Provider<AppPreferences> preferenceProvider) {
        return new ApiFactory(module, preferenceProvider);
    }

    public static ActivityAwareScreen provideInstance(AppModule module, AppPreferences appPreferences) {
        // Throws a NullPointerException if provideAppStateTracker returns null.
        return Preconditions.checkNotNullFromProvides(module.provideAppStateTracker(appPreferences));
    }

    @Override
    public ActivityAwareScreen get() {
        // The preferences are fetched again on each get(), so whatever the provider returns at
        // that moment is used.
        return provideInstance(this.module, this.preferenceProvider.get());
    }
}
