/*
 * Contract for anything that can report a country code as a string.
 */
package app.common;

public interface CountryCodeSource {
    String countryCode();
}
