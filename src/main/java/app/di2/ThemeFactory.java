/*
 * Supplies app.data.mapping.WeightHistoryMapper, not the mapper.WeightHistoryMapper of
 * LocaleFactory, from DomainModule.provideAppUpdateResultMapper with no inputs; each get() calls
 * the module again, and a null return throws.
 */
package app.di2;

import app.data.mapping.WeightHistoryMapper;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ThemeFactory implements Provider<WeightHistoryMapper> {
    private final DomainModule module;

    public ThemeFactory(DomainModule module) {
        this.module = module;
    }

    public static ThemeFactory create(DomainModule module) {
        return new ThemeFactory(module);
    }

    public static WeightHistoryMapper provideInstance(DomainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAppUpdateResultMapper());
    }

    @Override
    public WeightHistoryMapper get() {
        return provideInstance(this.module);
    }
}
