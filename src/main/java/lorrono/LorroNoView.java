/*
 * Callbacks LorroNoPresenter makes on its screen after loading, refreshing and saving zones.
 */
package lorrono;

import java.util.List;

import onboarding.lorrono.ProblemZone;

public interface LorroNoView {
    void onZonesSaved();

    void showZones();

    void showLoadedZones(List<? extends ProblemZone> list);
}
