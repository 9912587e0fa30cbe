/*
 * Singleton analytics event settings_screen_view with screen_name=settings. instance and INSTANCE
 * refer to the same single object, since the constructor is private.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SettingsScreenViewEvent extends AnalyticsEvent {
   public static final SettingsScreenViewEvent instance = new SettingsScreenViewEvent();
   // The same event under the name the trackers use.
   public static final SettingsScreenViewEvent INSTANCE = instance;

   private SettingsScreenViewEvent() {
      super("settings", "settings_screen_view", MapsKt.mapOf(TuplesKt.to("screen_name", "settings")));
   }
}
