/*
 * Single-method source of a Locale, implemented by SystemLocaleProvider.
 */
package locale;

import java.util.Locale;

public interface LocaleProvider {
   Locale getLocale();
}
