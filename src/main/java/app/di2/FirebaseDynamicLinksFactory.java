/*
 * Supplies FirebaseDynamicLinks from UseCaseModule.provideFirebaseDynamicLinks, which returns the
 * library's shared getInstance() object. Repeated get() calls therefore hand back that same
 * instance rather than new ones.
 */
package app.di2;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FirebaseDynamicLinksFactory implements Provider<FirebaseDynamicLinks> {
    private final UseCaseModule module;

    public FirebaseDynamicLinksFactory(UseCaseModule module) {
        this.module = module;
    }

    public static FirebaseDynamicLinksFactory create(UseCaseModule module) {
        return new FirebaseDynamicLinksFactory(module);
    }

    public static FirebaseDynamicLinks provideInstance(UseCaseModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseDynamicLinks());
    }

    @Override
    public FirebaseDynamicLinks get() {
        return provideInstance(module);
    }
}
