/*
 * Singleton analytics event named gdpr_request_data: the private constructor leaves instance as
 * the only object, with screen_name fixed to settings.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GdprRequestDataEvent extends AnalyticsEvent {
   public static final GdprRequestDataEvent instance = new GdprRequestDataEvent();

   private GdprRequestDataEvent() {
      super("settings", "gdpr_request_data", MapsKt.mapOf(TuplesKt.to("screen_name", "settings")));
   }
}
