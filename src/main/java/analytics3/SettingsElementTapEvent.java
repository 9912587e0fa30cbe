/*
 * Builds the "settings_element_tap" analytics event with screen name "settings" and the tapped
 * element as parameters. The element string is also kept in a field, so two events for the same
 * element are equal, hash alike and print alike.
 */
package analytics3;

import analytics2.AnalyticsEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsElementTapEvent extends AnalyticsEvent {
    private final String element;

    public SettingsElementTapEvent(String element) {
        super(
                "settings",
                "settings_element_tap",
                MapsKt.mapOf(
                        TuplesKt.to("screen_name", "settings"),
                        TuplesKt.to("element", element)
                )
        );
        Intrinsics.checkNotNullParameter(element, "element");
        this.element = element;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsElementTapEvent)) {
            return false;
        }
        SettingsElementTapEvent other = (SettingsElementTapEvent) o;
        if (!Intrinsics.areEqual(this.element, other.element)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only element feeds the hash, in step with equals.
        return this.element.hashCode();
    }

    @Override
    public String toString() {
        return "SettingsElementTapEvent(element=" + this.element + ")";
    }
}
