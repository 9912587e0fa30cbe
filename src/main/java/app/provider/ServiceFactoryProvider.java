/*
 * Supplies a RegionCheck to dependency injection: it holds the ServiceFactory module plus
 * providers for the three dependencies, resolves them when asked and hands them to the module's
 * create. Nothing is cached here, so each get builds a new checker.
 */
package app.provider;

import app.common.CountryCodeSource;
import app.common.CountryProvider;

import app.subscription2.RegionCheck;

import timing.EnvironmentProvider;

public final class ServiceFactoryProvider implements javax.inject.Provider<RegionCheck> {
    private final javax.inject.Provider<EnvironmentProvider> environmentProvider;
    private final ServiceFactory module;
    private final javax.inject.Provider<CountryProvider> localeProvider;
    private final javax.inject.Provider<CountryCodeSource> telephonyProvider;

    public ServiceFactoryProvider(ServiceFactory module, javax.inject.Provider<CountryProvider> localeProvider, javax.inject.Provider<CountryCodeSource> telephonyProvider, javax.inject.Provider<EnvironmentProvider> environmentProvider) {
        this.module = module;
        this.localeProvider = localeProvider;
        this.telephonyProvider = telephonyProvider;
        this.environmentProvider = environmentProvider;
    }

    public static ServiceFactoryProvider create(ServiceFactory module, javax.inject.Provider<CountryProvider> localeProvider, javax.inject.Provider<CountryCodeSource> telephonyProvider, javax.inject.Provider<EnvironmentProvider> environmentProvider) {
        return new ServiceFactoryProvider(module, localeProvider, telephonyProvider, environmentProvider);
    }

    /**
     * Static entry usable without an instance; a null result from create throws instead of being
     * returned.
     */
    public static RegionCheck provideService(ServiceFactory module, CountryProvider localeProvider, CountryCodeSource telephonyProvider, EnvironmentProvider environmentProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.create(localeProvider, telephonyProvider, environmentProvider));
    }

    @Override
    public RegionCheck get() {
        // The three providers are queried on every call, locale first, then telephony, then
        // environment, and their results go straight into provideService.
        return provideService(module, localeProvider.get(), telephonyProvider.get(), environmentProvider.get());
    }
}
