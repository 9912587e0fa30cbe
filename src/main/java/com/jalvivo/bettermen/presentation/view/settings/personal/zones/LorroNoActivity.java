/*
 * Shows the problem zones as four toggle views, using each view's selected state as the record of
 * which zones are marked, and tells the presenter of every change. onCreate wires a toggle to
 * every zone and to the save button, binds the view and loads the saved zones. The presenter
 * answers with showLoadedZones, and with onZonesSaved after a save. showZones recomputes the save
 * button from the views' states.
 */
package com.jalvivo.bettermen.presentation.view.settings.personal.zones;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.base.BasePresenter;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lorrono.LorroNoPresenter;
import lorrono.LorroNoView;

import onboarding.lorrono.ProblemZone;

import ui.base.BaseActivity;

/**
 * Edits the problem zones from personal data. The zones saved on the server are marked on load;
 * each tap toggles one; saving ends the screen with RESULT_OK so personal data reloads.
 */
public final class LorroNoActivity extends BaseActivity implements LorroNoView {
    /**
     * Built through the marker constructor, which only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);

    @Inject
    public LorroNoPresenter presenter;

    /**
     * Throws when injection has not run; the null return is never reached.
     */
    public final LorroNoPresenter getLorroNoPresenter() {
        LorroNoPresenter lorroNoPresenter = this.presenter;
        if (lorroNoPresenter != null) {
            return lorroNoPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return this.presenter;
    }

    /**
     * Maps each zone to its view; any zone other than chest, arms and belly falls through to the
     * legs view.
     */
    private final View zoneView(ProblemZone zone) {
        switch (zone) {
            case CHEST:
                return findViewById(R.id.tvChest);
            case ARMS:
                return findViewById(R.id.tvArms);
            case BELLY:
                return findViewById(R.id.tvBelly);
            default:
                return findViewById(R.id.tvLegs);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_zones);
        App.Companion.getInstance().getViewModelComponent().inject(this);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        for (ProblemZone zone : ProblemZone.values()) {
            zoneView(zone).setOnClickListener(v -> {
                // The view is flipped first, so the presenter gets the new state: tapping a
                // selected zone unselects it and passes false.
                v.setSelected(!v.isSelected());
                getLorroNoPresenter().toggleZone(zone, v.isSelected());
                getLorroNoPresenter().refreshView();
            });
        }
        findViewById(R.id.btnSave).setOnClickListener(v -> getLorroNoPresenter().saveLorroNo());
        getLorroNoPresenter().bindView(this);
        getLorroNoPresenter().loadLorroNo();
    }

    @Override
    public void showLoadedZones(List<? extends ProblemZone> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Only marks zones as selected and never clears one, so zones that are already marked stay
        // marked.
        for (ProblemZone zone : list) {
            zoneView(zone).setSelected(true);
        }
        // Recomputes the save button once the loaded zones are marked.
        showZones();
    }

    /**
     * Saving is offered once at least one zone is marked.
     */
    @Override
    public void showZones() {
        // Reads the views rather than the presenter, so the button follows what is shown on
        // screen.
        boolean anySelected = false;
        for (ProblemZone zone : ProblemZone.values()) {
            anySelected |= zoneView(zone).isSelected();
        }
        findViewById(R.id.btnSave).setEnabled(anySelected);
    }

    @Override
    public void onZonesSaved() {
        // RESULT_OK is set before finishing so that the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent newIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, LorroNoActivity.class);
        }
    }
}
