/*
 * Analytics event for selecting a parameter on the parameters screen, carrying the onboarding
 * category, that screen name and the selected parameter string.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnbParamsSelectTapEvent extends AnalyticsEvent {
    private final String parameter;

    public OnbParamsSelectTapEvent(
            String parameter) {
        super(
                "onboarding",
                "onb_params_select_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "parameters_screen"), TuplesKt.to("parameter", parameter)));
        // Throws if parameter is null, before the field is assigned, so no instance holds a null
        // parameter.
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        this.parameter = parameter;
    }

    @Override
    public String toString() {
        return "OnbParamsSelectTapEvent(parameter=" + this.parameter + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also returns false for a null other, because instanceof fails on null.
        if (!(other instanceof OnbParamsSelectTapEvent)) {
            return false;
        }
        OnbParamsSelectTapEvent event = (OnbParamsSelectTapEvent)other;
        if (!Intrinsics.areEqual(this.parameter, event.parameter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal parameter strings always give the same hash.
        return this.parameter.hashCode();
    }
}
