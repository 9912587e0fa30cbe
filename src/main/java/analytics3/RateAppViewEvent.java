/*
 * Singleton analytics event rate_app_view: instance is the only object, with screen_name fixed to
 * rate_app.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RateAppViewEvent extends AnalyticsEvent {
   public static final RateAppViewEvent instance = new RateAppViewEvent();

   private RateAppViewEvent() {
      super("settings", "rate_app_view", MapsKt.mapOf(TuplesKt.to("screen_name", "rate_app")));
   }
}
