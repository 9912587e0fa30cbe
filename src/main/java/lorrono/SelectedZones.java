/*
 * Holds the selected-zone set that the presenter fills, toggles and saves, in insertion order
 * without duplicates.
 */
package lorrono;

import java.util.LinkedHashSet;
import java.util.Set;

import onboarding.lorrono.ProblemZone;

public final class SelectedZones {
    private final Set<ProblemZone> zones = new LinkedHashSet<>();

    /**
     * Returns the live set, not a copy, so callers change the selection directly through it.
     */
    public final Set<ProblemZone> getZones() {
        return this.zones;
    }
}
