/*
 * Reports the device's system locale from the system Resources configuration rather than the app's
 * own. On newer releases it falls back to the JVM default when the locale list is empty.
 */
package locale;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SystemLocaleProvider implements LocaleProvider {
   private final Locale getDefaultLocale() {
      return Locale.getDefault();
   }

   @Override
   @SuppressLint({"NewApi"})
   public Locale getLocale() {
      Locale locale;
      String expression;
      // LocaleList and Configuration.getLocales exist only from API 24, so older releases read the
      // single legacy locale field instead.
      if(Build.VERSION.SDK_INT >= 24) {
         LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
         Intrinsics.checkNotNullExpressionValue(locales, "getSystem().configuration.locales");
         if(!locales.isEmpty()) {
            locale = locales.get(0);
         } else {
            locale = this.getDefaultLocale();
         }

         expression = "{\n            val availa\u2026)\n            }\n        }";
      } else {
         locale = Resources.getSystem().getConfiguration().locale;
         expression = "{\n            Resources.\u2026guration.locale\n        }";
      }

      // The expression string only labels the error raised if the locale is null.
      Intrinsics.checkNotNullExpressionValue(locale, expression);
      return locale;
   }
}
