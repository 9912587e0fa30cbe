/*
 * Supplies the LegalLinksProvider with no dependencies: get() delegates through provideInstance to
 * DomainModule.provideLocalStorage and rejects a null result using Dagger's check.
 */
package app.di2;

import locale.LegalLinksProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LocalizationFactory implements Provider {
    private final DomainModule module;

    /**
     * Only the module is kept; nothing is fetched until get().
     */
    public LocalizationFactory(DomainModule module) {
        super();
        this.module = module;
    }

    public static LocalizationFactory create(DomainModule module) {
        return new LocalizationFactory(module);
    }

    public static LegalLinksProvider provideInstance(DomainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideLocalStorage());
    }

    @Override
    public LegalLinksProvider get() {
        return LocalizationFactory.provideInstance(module);
    }
}
