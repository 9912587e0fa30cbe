/*
 * Shared programs_list_view event in the programs group, with only screen_name programs_list; the
 * private constructor leaves INSTANCE as the one instance.
 */
package app.analytics.events2;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ProgramsListViewEvent extends AnalyticsEvent {
    public static final ProgramsListViewEvent INSTANCE = new ProgramsListViewEvent();

    private ProgramsListViewEvent() {
        super("programs", "programs_list_view", MapsKt.mapOf(TuplesKt.to("screen_name", "programs_list")));
    }
}
