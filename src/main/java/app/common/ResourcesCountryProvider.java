/*
 * Reports the country of the current configuration locale. It uses the locale list on API 24 and
 * later and the single locale field before that.
 */
package app.common;

import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcesCountryProvider implements CountryProvider {
    private final Resources resources;

    public ResourcesCountryProvider(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
    }

    @Override // app.common.CountryProvider
    public String countryCode() {
        String country;
        String message;
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList locales = this.resources.getConfiguration().getLocales();
            Intrinsics.checkNotNullExpressionValue(locales, "resources.configuration.locales");
            // Only the first, highest-priority locale is used; an empty list falls back to the JVM
            // default locale.
            Locale locale = locales.size() > 0 ? locales.get(0) : Locale.getDefault();
            // getCountry returns an empty string when the locale has no region.
            country = locale.getCountry();
            message = "{\n            val allLoc…y\n            }\n        }";
        } else {
            country = this.resources.getConfiguration().locale.getCountry();
            message = "{\n            resources.….locale.country\n        }";
        }
        Intrinsics.checkNotNullExpressionValue(country, message);
        return country;
    }
}
