/*
 * Decides region restriction by matching the telephone and locale country codes against a fixed
 * code list, and turns the check off in the test environment.
 */
package app.subscription2;

import app.common.CountryCodeSource;
import app.common.CountryProvider;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import timing.EnvironmentProvider;

public final class RegionRestrictionChecker implements RegionCheck
{
    private final List<String> allowedCountryCodes;
    private final CountryProvider localeProvider;
    private final CountryCodeSource telephoneProvider;
    private final EnvironmentProvider environmentProvider;
    
    public RegionRestrictionChecker(final CountryProvider localeProvider, final CountryCodeSource telephoneProvider, final EnvironmentProvider environmentProvider) {
        this.localeProvider = localeProvider;
        this.telephoneProvider = telephoneProvider;
        this.environmentProvider = environmentProvider;
        // Compared against lowercased provider codes, so entries must stay lowercase; a match
        // makes isRestricted true.
        this.allowedCountryCodes = CollectionsKt.listOf("ru", "by", "be", "ua", "uk");
    }
    
    // True when either the telephone or the locale country code is one of the listed codes,
    // never in the test environment.
    @Override
    public boolean isRestricted() {
        if (!this.environmentProvider.isTestEnvironment()) {
            final List<String> allowedCountryCodes = this.allowedCountryCodes;
            // The telephone code is checked first, and the locale provider is queried only when
            // that code misses. For example, telephone "RU" lowercases to "ru" and returns true at
            // once. Telephone "US" with locale "BY" returns true on the second check, and "US"
            // with "de" returns false.
            final String s = this.telephoneProvider.countryCode();
            final Locale default1 = Locale.getDefault();
            final String lowerCase = s.toLowerCase(default1);
            if (!allowedCountryCodes.contains(lowerCase)) {
                final List<String> allowedCountryCodes2 = this.allowedCountryCodes;
                final String s2 = this.localeProvider.countryCode();
                final Locale default2 = Locale.getDefault();
                final String lowerCase2 = s2.toLowerCase(default2);
                if (!allowedCountryCodes2.contains(lowerCase2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
