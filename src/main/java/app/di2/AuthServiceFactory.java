/*
 * Nothing is cached here: every get() goes back through provideInstance to the module, so callers
 * receive whichever client Amplitude.getInstance hands out.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.amplitude.api.AmplitudeClient;

/**
 * Supplies the AmplitudeClient from ServicesModule.provideFirebaseInstance. It takes no dependencies, so
 * only the module is held.
 */
public final class AuthServiceFactory implements Provider {
    private final ServicesModule module;

    public AuthServiceFactory(ServicesModule module) {
        super();
        this.module = module;
    }

    public static AuthServiceFactory create(ServicesModule module) {
        return new AuthServiceFactory(module);
    }

    public static AmplitudeClient provideInstance(ServicesModule module) {
        // Dagger's check throws if the module ever yields null, so the failure comes at injection.
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseInstance());
    }

    @Override
    public AmplitudeClient get() {
        return AuthServiceFactory.provideInstance(module);
    }
}
