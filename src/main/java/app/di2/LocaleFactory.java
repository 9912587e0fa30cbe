/*
 * Produces mapper.WeightHistoryMapper by passing AppPreferences to DomainModule.provideLocalizer;
 * this type is distinct from the app.data.mapping.WeightHistoryMapper that ThemeFactory supplies.
 * The preferences are resolved on every get().
 */
package app.di2;

import app.prefs.AppPreferences;

import javax.inject.Provider;

import mapper.WeightHistoryMapper;
import dagger.internal.Preconditions;

public final class LocaleFactory implements Provider<WeightHistoryMapper> {
    private final DomainModule module;
    private final Provider<AppPreferences> preferenceProvider;

    public LocaleFactory(DomainModule module, Provider<AppPreferences> preferenceProvider) {
        this.module = module;
        this.preferenceProvider = preferenceProvider;
    }

    public static LocaleFactory create(DomainModule module, Provider<AppPreferences> preferenceProvider) {
        return new LocaleFactory(module, preferenceProvider);
    }

    public static WeightHistoryMapper provideInstance(DomainModule module, AppPreferences appPreferences) {
        // Throws a NullPointerException if provideLocalizer yields null.
        return Preconditions.checkNotNullFromProvides(module.provideLocalizer(appPreferences));
    }

    @Override
    public WeightHistoryMapper get() {
        return provideInstance(this.module, this.preferenceProvider.get());
    }
}
