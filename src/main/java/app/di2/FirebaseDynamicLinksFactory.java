package app.di2;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Returns the shared instance that UseCaseModule.provideFirebaseDynamicLinks fetches.
 */
public final class FirebaseDynamicLinksFactory implements Provider<FirebaseDynamicLinks> {
    public static FirebaseDynamicLinks provideInstance(UseCaseModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseDynamicLinks());
    }
}
