/*
 * Builds the region check service from two country sources and an environment provider.
 */
package app.provider;

import app.common.CountryCodeSource;
import app.common.CountryProvider;

import app.subscription2.RegionCheck;
import app.subscription2.RegionRestrictionChecker;

import timing.EnvironmentProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory {
    /**
     * All three inputs must be non-null; each call returns a new RegionRestrictionChecker typed as
     * RegionCheck, receiving the dependencies in the same order.
     */
    public final RegionCheck create(CountryProvider localeProvider, CountryCodeSource telephonyProvider, EnvironmentProvider environmentProvider) {
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        Intrinsics.checkNotNullParameter(telephonyProvider, "telephonyProvider");
        Intrinsics.checkNotNullParameter(environmentProvider, "environmentProvider");
        return new RegionRestrictionChecker(localeProvider, telephonyProvider, environmentProvider);
    }
}
