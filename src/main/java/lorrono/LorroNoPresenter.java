/*
 * Keeps the user's selected problem zones in a shared SelectedZones set and keeps that set in step
 * with the stored user properties. loadLorroNo reads the properties, maps their ids to ProblemZone
 * values through ZoneIdMapper, merges them into the set and shows them. toggleZone edits the set
 * in place. saveLorroNo tracks the ids, saves a copy of the set and tells the view on completion.
 * Every view call is skipped when no view is attached, and errors from both streams are only
 * logged.
 */
package lorrono;

import app.base.BasePresenter;
import app.profile.ProgramTracker;
import app.userdata2.GetUserPropertiesUseCase;
import app.userdata2.LorroNoSaveUseCase;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import onboarding.lorrono.ProblemZone;

public final class LorroNoPresenter extends BasePresenter<LorroNoView> {
    private final ProgramTracker analytics;
    private final GetUserPropertiesUseCase getUserPropertiesUseCase;
    private final SelectedZones selectedZones;
    private final LorroNoSaveUseCase updateLorroNoUseCase;

    public LorroNoPresenter(GetUserPropertiesUseCase getUserPropertiesUseCase, LorroNoSaveUseCase lorroNoSaveUseCase, SelectedZones selectedZones, ProgramTracker programTracker) {
        this.getUserPropertiesUseCase = getUserPropertiesUseCase;
        this.updateLorroNoUseCase = lorroNoSaveUseCase;
        this.selectedZones = selectedZones;
        this.analytics = programTracker;
    }

    /**
     * Static accessors the lambdas in loadLorroNo use to reach the view and the selection.
     */
    public static final LorroNoView access$getView$p(LorroNoPresenter lorroNoPresenter) {
        return lorroNoPresenter.getView();
    }

    public static final SelectedZones access$getSelectedZones$p(LorroNoPresenter lorroNoPresenter) {
        return lorroNoPresenter.selectedZones;
    }

    private static final void notifyZonesSaved(LorroNoPresenter lorroNoPresenter) {
        LorroNoView view = lorroNoPresenter.getView();
        if (view != null) {
            view.onZonesSaved();
        }
    }

    public final void loadLorroNo() {
        Single userProperties = this.getUserPropertiesUseCase.prepareCompletable();
        Function1 zoneIdMapper = ZoneIdMapper.INSTANCE;
        Single map = userProperties.map(properties -> (List) zoneIdMapper.invoke(properties));
        Consumer<List<? extends ProblemZone>> onZonesLoaded = zones -> {
            Set<ProblemZone> selected = access$getSelectedZones$p(this).getZones();
            // Loaded zones are added to the set rather than replacing it, so earlier toggles
            // survive and duplicate zones are ignored.
            selected.addAll(zones);
            LorroNoView view = access$getView$p(this);
            if (view != null) {
                view.showLoadedZones(zones);
            }
        };
        Function1 errorLogger = LoadErrorLogger.INSTANCE;
        // A failed load is only logged, and the view is not told.
        map.subscribe(onZonesLoaded, error -> errorLogger.invoke(error));
    }

    public final void refreshView() {
        LorroNoView view = getView();
        if (view != null) {
            view.showZones();
        }
    }

    public final void saveLorroNo() {
        ProgramTracker programTracker = this.analytics;
        Set<ProblemZone> zones = this.selectedZones.getZones();
        // Zone ids are collected into a list, presized with collectionSizeOrDefault from the set's
        // size.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(zones, 10));
        for (ProblemZone zone : zones) {
            arrayList.add(zone.getId());
        }
        // With limit -1 nothing is truncated, so the "..." marker is never used; ids 2 and 5, for
        // example, are tracked as "2,5".
        programTracker.trackLorroNoSaved(CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null));
        // toList hands the use case a separate list, so toggles made after this call do not alter
        // what is being saved.
        this.updateLorroNoUseCase.setLorroNo(CollectionsKt.toList(this.selectedZones.getZones()));
        Function1 errorLogger = LoadErrorLogger.INSTANCE;
        this.updateLorroNoUseCase.prepareCompletable().subscribe(() -> notifyZonesSaved(this), error -> errorLogger.invoke(error));
    }

    /**
     * The toggle is tracked before the set changes, even when adding a zone that is already
     * selected or removing one that is not; both set operations leave the set unchanged in those
     * cases.
     */
    public final void toggleZone(ProblemZone problemZone, boolean z) {
        this.analytics.trackProblemZoneToggled(problemZone);
        if (z) {
            this.selectedZones.getZones().add(problemZone);
        } else {
            this.selectedZones.getZones().remove(problemZone);
        }
    }
}
