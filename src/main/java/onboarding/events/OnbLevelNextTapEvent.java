/*
 * Analytics event for the next tap on the onb_level screen, built from the onboarding category,
 * that screen name and the chosen level string.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnbLevelNextTapEvent extends AnalyticsEvent {
    private final String level;

    public OnbLevelNextTapEvent(
            String level) {
        super(
                "onboarding",
                "onb_level_next_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "onb_level"), TuplesKt.to("level", level)));
        // Throws on a null level, so the stored field is never null.
        Intrinsics.checkNotNullParameter(level, "level");
        this.level = level;
    }

    @Override
    public String toString() {
        return "OnbLevelNextTapEvent(level=" + this.level + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnbLevelNextTapEvent)) {
            return false;
        }
        OnbLevelNextTapEvent event = (OnbLevelNextTapEvent)other;
        if (!Intrinsics.areEqual(this.level, event.level)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal level strings give equal hashes, which matches equals, since equals looks at level
        // alone and no other field.
        return this.level.hashCode();
    }
}
