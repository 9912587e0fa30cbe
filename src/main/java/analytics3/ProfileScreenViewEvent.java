/*
 * Singleton analytics event profile_screen_view: instance is the only object, built once with
 * screen_name set to profile_screen.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ProfileScreenViewEvent extends AnalyticsEvent {
   public static final ProfileScreenViewEvent instance = new ProfileScreenViewEvent();

   private ProfileScreenViewEvent() {
      super("settings", "profile_screen_view", MapsKt.mapOf(TuplesKt.to("screen_name", "profile_screen")));
   }
}
