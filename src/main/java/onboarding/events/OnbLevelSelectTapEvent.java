/*
 * Analytics event sent when a level is selected, passing the onboarding category, the onb_level
 * screen name and the level string as parameters.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnbLevelSelectTapEvent extends AnalyticsEvent {
    private final String level;

    public OnbLevelSelectTapEvent(
            String level) {
        super(
                "onboarding",
                "onb_level_select_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "onb_level"), TuplesKt.to("level", level)));
        // A null level throws here, before the field is stored.
        Intrinsics.checkNotNullParameter(level, "level");
        this.level = level;
    }

    @Override
    public String toString() {
        return "OnbLevelSelectTapEvent(level=" + this.level + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only instances of this final class can be equal; since the map is built from constants
        // and level, comparing level alone is enough.
        if (!(other instanceof OnbLevelSelectTapEvent)) {
            return false;
        }
        OnbLevelSelectTapEvent event = (OnbLevelSelectTapEvent)other;
        if (!Intrinsics.areEqual(this.level, event.level)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.level.hashCode();
    }
}
