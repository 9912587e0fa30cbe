/*
 * Produces an ActivityObserver through ServicesModule.provideTermsObserver from AppPreferences, a
 * RemoteConfigSendUseCase and an AttributionTracker. Each get() resolves all three providers in
 * that order and delegates to the static provideInstance, so the module receives fresh inputs each
 * time.
 */
package app.di2;

import app.activity.ActivityObserver;
import app.attribution.AttributionTracker;
import app.prefs.AppPreferences;

import javax.inject.Provider;

import purchase.RemoteConfigSendUseCase;
import dagger.internal.Preconditions;

public final class ProfileFactory implements Provider<ActivityObserver> {
    private final ServicesModule module;
    private final Provider<AppPreferences> preferenceProvider;
    /**
     * Supplies the RemoteConfigSendUseCase, the second module argument.
     */
    private final Provider<RemoteConfigSendUseCase> clientProvider;
    /**
     * Supplies the AttributionTracker, the last module argument.
     */
    private final Provider<AttributionTracker> clockProvider;

    public ProfileFactory(ServicesModule module, Provider<AppPreferences> preferenceProvider, Provider<RemoteConfigSendUseCase> clientProvider, Provider<AttributionTracker> clockProvider) {
        this.module = module;
        this.preferenceProvider = preferenceProvider;
        this.clientProvider = clientProvider;
        this.clockProvider = clockProvider;
    }

    public static ProfileFactory create(ServicesModule module, Provider<AppPreferences> preferenceProvider, Provider<RemoteConfigSendUseCase> clientProvider, Provider<AttributionTracker> clockProvider) {
        return new ProfileFactory(module, preferenceProvider, clientProvider, clockProvider);
    }

    public static ActivityObserver provideInstance(ServicesModule module, AppPreferences appPreferences, RemoteConfigSendUseCase remoteConfigSendUseCase, AttributionTracker attributionTracker) {
        // A null observer from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideTermsObserver(appPreferences, remoteConfigSendUseCase, attributionTracker));
    }

    @Override
    public ActivityObserver get() {
        return provideInstance(this.module, this.preferenceProvider.get(), this.clientProvider.get(), this.clockProvider.get());
    }
}
