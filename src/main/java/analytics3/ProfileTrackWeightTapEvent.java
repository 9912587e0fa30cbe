/*
 * Singleton analytics event profile_track_weight_tap: the private constructor makes instance the
 * only object, with screen_name fixed to profile_screen.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ProfileTrackWeightTapEvent extends AnalyticsEvent {
   public static final ProfileTrackWeightTapEvent instance = new ProfileTrackWeightTapEvent();

   private ProfileTrackWeightTapEvent() {
      super("settings", "profile_track_weight_tap", MapsKt.mapOf(TuplesKt.to("screen_name", "profile_screen")));
   }
}
