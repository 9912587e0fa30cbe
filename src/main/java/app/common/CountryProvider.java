/*
 * Supplies the device's country code; ResourcesCountryProvider reads it from Resources.
 */
package app.common;

public interface CountryProvider {
    String countryCode();
}
