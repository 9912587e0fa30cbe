/*
 * Hosts the weight picker for one entry, while the presenter's model holds the weight, screen type
 * and entry date. onCreate reads these from the intent extras and hands them to updateEntry. The
 * view callbacks showEntry, onEntryReset and showWeightValues each swap a fresh WeightEditFragment
 * into the container. Through WeightEntryModelContract, setEntryDate passes a date to the
 * presenter and setWeight saves the entry, after which onWeightSaved closes the screen.
 */
package com.jalvivo.bettermen.presentation.view.profile.history.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.base.BasePresenter;
import app.common.DateUtils;
import app.profile.weight.EditWeightEntryPresenter;
import app.profile.weight.EditWeightEntryView;
import app.profile.weight.WeightEntryModelContract;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import java.util.Locale;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseActivity;

import weightedit.WeightEditFragment;

/**
 * Adds (screen type 0) or edits (screen type 1) one weight entry. The weight is picked in
 * WeightEditFragment, the date in WeightDateFragment; a saved entry ends the screen with RESULT_OK.
 */
public final class EditWeightEntryActivity extends BaseActivity implements EditWeightEntryView, WeightEntryModelContract {
    @Inject
    public EditWeightEntryPresenter presenter;

    /**
     * Builds the three-argument intent and adds entry_date, so the screen starts with that date
     * instead of none.
     */
    public static Intent createIntent(Context context, double weight, int screenType, long date) {
        return createIntent(context, weight, screenType).putExtra("entry_date", date);
    }

    /**
     * Without a date the entry is dated when it is saved.
     */
    public static Intent createIntent(Context context, double weight, int screenType) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, EditWeightEntryActivity.class).putExtra("weight", weight).putExtra("screen_type", screenType);
    }

    /**
     * Throws when injection has not run; the null return is never reached.
     */
    public final EditWeightEntryPresenter getEditWeightEntryPresenter() {
        EditWeightEntryPresenter editWeightEntryPresenter = this.presenter;
        if (editWeightEntryPresenter != null) {
            return editWeightEntryPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return this.presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_weight_entry);
        App.Companion.getInstance().getViewModelComponent().inject(this);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The view is bound before updateEntry so the presenter's answer can reach it.
        getEditWeightEntryPresenter().bindView(this);
        Intent intent = getIntent();
        // hasExtra tells an absent date apart from a stored 0, which getLongExtra's default could
        // not do. A missing screen type falls back to 0 and a missing weight to 0.0.
        Long entryDate = intent.hasExtra("entry_date") ? Long.valueOf(intent.getLongExtra("entry_date", 0L)) : null;
        getEditWeightEntryPresenter().updateEntry(intent.getIntExtra("screen_type", 0), intent.getDoubleExtra("weight", 0.0d), entryDate);
    }

    private final void showWeightEdit(double weight, int screenType, String date) {
        // Pops the top back-stack entry, if there is one, so a fragment pushed onto the back stack
        // is dropped before the weight fragment replaces the container. commitAllowingStateLoss
        // lets the swap go through even after the state has been saved.
        getSupportFragmentManager().popBackStackImmediate();
        getSupportFragmentManager().beginTransaction().replace(R.id.weightEntryContainer, WeightEditFragment.create(weight, screenType, date)).commitAllowingStateLoss();
    }

    @Override
    public void onEntryReset() {
        // Rebuilds the weight fragment from the model's weight and screen type, with no date
        // label.
        showWeightEdit(getEditWeightEntryPresenter().getModel().getWeight(), getEditWeightEntryPresenter().getModel().getScreenType(), null);
    }

    @Override
    public void showEntry(String date, double weight, int screenType) {
        Intrinsics.checkNotNullParameter(date, "date");
        showWeightEdit(weight, screenType, date);
    }

    /**
     * Called once a date is chosen: back to the weight with that date.
     */
    @Override
    public void showWeightValues(double weight, int screenType) {
        Long entryDate = getEntryDate();
        // Formats the stored date as the day followed by the short month name, so the fifth of
        // March shows as "5 Mar" in an English locale. When no date is stored, the label is null.
        showWeightEdit(weight, screenType, entryDate != null ? DateUtils.instance.formatDate("d MMM", entryDate.longValue(), Locale.getDefault()) : null);
    }

    @Override
    public void onWeightSaved() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Long getEntryDate() {
        // The date lives in the presenter's model, not in this activity.
        return getEditWeightEntryPresenter().getModel().getEntryDate();
    }

    @Override
    public void setEntryDate(long entryDate) {
        getEditWeightEntryPresenter().setEntryDate(entryDate);
    }

    /**
     * The weight confirmed in WeightEditFragment, in the user's units.
     */
    @Override
    public void setWeight(double weight) {
        getEditWeightEntryPresenter().saveWeight(weight);
    }
}
