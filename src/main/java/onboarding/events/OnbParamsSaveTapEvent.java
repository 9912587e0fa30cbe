/*
 * Analytics event for saving one parameter on the parameters screen, sending the parameter name
 * and its value as strings with the onboarding category. Both strings define equality and the
 * hash.
 */
package onboarding.events;

import analytics2.AnalyticsEvent;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnbParamsSaveTapEvent extends AnalyticsEvent {
    private final String parameter;

    private final String value;

    public OnbParamsSaveTapEvent(
            String parameter,
            String value) {
        super(
                "onboarding",
                "onb_params_save_tap",
                MapsKt.mapOf(TuplesKt.to("screen_name", "parameters_screen"), TuplesKt.to("parameter", parameter), TuplesKt.to("value", value)));
        // Both checks throw on null, keeping the two fields non-null for hashCode.
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        Intrinsics.checkNotNullParameter(value, "value");
        this.parameter = parameter;
        this.value = value;
    }

    @Override
    public String toString() {
        return "OnbParamsSaveTapEvent(parameter=" + this.parameter + ", value=" + this.value + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnbParamsSaveTapEvent)) {
            return false;
        }
        OnbParamsSaveTapEvent event = (OnbParamsSaveTapEvent)other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.parameter, event.parameter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, event.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes as 31 * parameter + value; for parameter "a" and value
        // "b" that is 97 * 31 + 98 = 3105.
        int hash = this.parameter.hashCode();
        hash *= 31;
        return hash + this.value.hashCode();
    }
}
