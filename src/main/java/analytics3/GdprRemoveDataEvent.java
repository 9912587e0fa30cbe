/*
 * Singleton analytics event named gdpr_remove_data: the private constructor leaves instance as the
 * only object, with screen_name fixed to settings.
 */
package analytics3;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GdprRemoveDataEvent extends AnalyticsEvent {
   public static final GdprRemoveDataEvent instance = new GdprRemoveDataEvent();

   private GdprRemoveDataEvent() {
      super("settings", "gdpr_remove_data", MapsKt.mapOf(TuplesKt.to("screen_name", "settings")));
   }
}
