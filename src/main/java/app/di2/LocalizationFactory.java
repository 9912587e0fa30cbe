package app.di2;

import locale.LegalLinksProvider;

/**
 * Supplies the LegalLinksProvider from DomainModule.provideLocalStorage. No arguments are needed,
 * so only the module is held.
 */
public final class LocalizationFactory implements km.a_2 {
    private final DomainModule module;

    public LocalizationFactory(DomainModule module) {
        super();
        this.module = module;
    }

    public static LocalizationFactory create(DomainModule module) {
        return new LocalizationFactory(module);
    }

    public static LegalLinksProvider provideInstance(DomainModule module) {
        return gl.b_2.c(module.provideLocalStorage());
    }

    @Override
    public LegalLinksProvider get() {
        return LocalizationFactory.provideInstance(module);
    }
}
