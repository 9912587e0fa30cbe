/*
 * Lists the weight entries and passes taps to the presenter, which answers with showWeightHistory
 * for the list or showEntryDetails to open one entry. The edit screen is started for a result with
 * request code 43. When it returns RESULT_OK, this screen reloads the list and sets its own result
 * so its caller can refresh too.
 */
package com.jalvivo.bettermen.presentation.view.profile.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BasePresenter;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.profile.history.edit.EditWeightEntryActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseActivity;

import weighthistory.WeightHistoryAdapter;
import weighthistory.WeightHistoryEntry;
import weighthistory.WeightHistoryPresenter;
import weighthistory.WeightHistoryView;

/**
 * The full weight history. Tapping an entry opens it for editing; an edited entry reloads the list
 * and tells the caller with RESULT_OK.
 */
public final class WeightHistoryActivity extends BaseActivity implements WeightHistoryView {
    @Inject
    public WeightHistoryPresenter presenter;

    /**
     * The adapter is built at construction, before injection, but the presenter is read only when
     * an entry is tapped, after onCreate. Unit.INSTANCE satisfies the Kotlin function type the
     * adapter takes.
     */
    private final WeightHistoryAdapter adapter = new WeightHistoryAdapter(new ArrayList<>(), entry -> {
        getWeightHistoryPresenter().updateWeightEntry(entry);
        return Unit.INSTANCE;
    });

    public static Intent newIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, WeightHistoryActivity.class);
    }

    /**
     * Throws when the presenter has not been injected yet; the null return is never reached.
     */
    public final WeightHistoryPresenter getWeightHistoryPresenter() {
        WeightHistoryPresenter weightHistoryPresenter = this.presenter;
        if (weightHistoryPresenter != null) {
            return weightHistoryPresenter;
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
        setContentView(R.layout.activity_weight_history);
        App.Companion.getInstance().getViewModelComponent().inject(this);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        RecyclerView list = (RecyclerView) findViewById(R.id.rvWeightHistory);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(this.adapter);
        // The layout manager and adapter are set before binding and loading, so the first
        // showWeightHistory call lands on a ready list.
        getWeightHistoryPresenter().bindView(this);
        getWeightHistoryPresenter().loadWeightHistory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 43 is the edit screen; a saved entry reloads the list and is passed on to the profile.
        if (requestCode == 43 && resultCode == RESULT_OK) {
            // Set here rather than at finish, so any later exit from this screen still carries
            // RESULT_OK.
            setResult(RESULT_OK);
            getWeightHistoryPresenter().loadWeightHistory();
        }
    }

    @Override
    public void showWeightHistory(List<WeightHistoryEntry> weightHistory) {
        Intrinsics.checkNotNullParameter(weightHistory, "weightHistory");
        // The adapter's entries are replaced as a whole and every row is rebound, since no
        // per-item change is reported.
        this.adapter.setEntries(weightHistory);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showEntryDetails(double weight, long date) {
        // Screen type 1 is the edit mode, and the four-argument createIntent adds the entry's
        // date; onActivityResult checks for the same request code, 43.
        startActivityForResult(EditWeightEntryActivity.createIntent(this, weight, 1, date), 43);
    }
}
