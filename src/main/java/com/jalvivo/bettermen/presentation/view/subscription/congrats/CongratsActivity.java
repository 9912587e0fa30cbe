/*
 * Shows the perks that come with a subscription that was just bought, and returns RESULT_OK to the
 * caller whether the user taps the continue button or presses back. Callers build the launching
 * Intent with Companion.createIntent, which stores a source code and a subscription id as extras.
 * onCreate reads both extras back, insists on the id, and picks the button label from the source.
 * The presenter and the perks adapter are injected in onCreate before any view uses them, and the
 * presenter is bound last. Views are looked up through findCachedViewById.
 */
package com.jalvivo.bettermen.presentation.view.subscription.congrats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import java.util.LinkedHashMap;
import java.util.Map;

import ui.base.BaseActivity;
import congrats.CongratsPresenter;
import perks.PerksAdapter;
import app.base.BasePresenter;
import app.resources.ViewIds;

public final class CongratsActivity extends BaseActivity {

    public static final Companion Companion = new Companion();
    // The same factory under the name most callers use.
    public static final Companion factory = Companion;

    public PerksAdapter perksAdapter;
    public CongratsPresenter presenter;

    private int source;
    private String subscriptionId;

    /**
     * Keyed by view id and filled lazily by findCachedViewById. Ids with no matching view are
     * never stored, so they are searched again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * The view parameter is ignored. The method only has it so that it fits View.OnClickListener
     * as a method reference. RESULT_OK is set before finish so that a caller that used
     * startActivityForResult receives it.
     */
    private void finishWithResult(View view) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The first call for an id falls through to findViewById and stores a non-null hit. Later
     * calls return the stored view. The method returns null when no view has that id.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    public final PerksAdapter getPerksAdapter() {
        return perksAdapter;
    }

    public final CongratsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before super, so back navigation reports the same result as the continue
        // button.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_congrats);
        // Must run before getPerksAdapter and getPresenter below read the fields, because nothing
        // in this class assigns them.
        App.Companion.getInstance().getViewModelComponent().inject(this);

        ((RecyclerView) findCachedViewById(ViewIds.rvPerks)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findCachedViewById(ViewIds.rvPerks)).setAdapter(getPerksAdapter());

        // A missing source defaults to 0, which selects the "next" label.
        source = getIntent().getIntExtra("congrats_source", 0);
        String subscriptionIdExtra = getIntent().getStringExtra("congrats_subs_id");
        // Without a subscription id the screen fails to start and throws IllegalArgumentException.
        if (subscriptionIdExtra == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        subscriptionId = subscriptionIdExtra;

        Button continueButton = (Button) findCachedViewById(ViewIds.btnContinue);
        continueButton.setOnClickListener(this::finishWithResult);
        int buttonTextRes;
        // Example: ExpiredSubscriptionActivity passes source 6, which falls to default and shows
        // btn_got_it. Source 0 shows next, and source 2 shows congrats_proceed_workout.
        switch (source) {
            case 0:
                buttonTextRes = R.string.next;
                break;
            case 2:
                buttonTextRes = R.string.congrats_proceed_workout;
                break;
            default:
                buttonTextRes = R.string.btn_got_it;
                break;
        }
        continueButton.setText(buttonTextRes);

        getPresenter().bindView(this);
    }

    /**
     * Detaches the adapter from rvPerks before calling super, so the list drops its reference to
     * the adapter during teardown.
     */
    @Override
    protected void onDestroy() {
        ((RecyclerView) findCachedViewById(ViewIds.rvPerks)).setAdapter(null);
        super.onDestroy();
    }

    @Override
    public BasePresenter<?> providePresenter() {
        return getPresenter();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The extra keys must match the ones onCreate reads. If subscriptionId is null, the
         * launched activity throws in onCreate.
         */
        public final Intent createIntent(Context context, int source, String subscriptionId) {
            Intent intent = new Intent(context, CongratsActivity.class);
            intent.putExtra("congrats_source", source);
            intent.putExtra("congrats_subs_id", subscriptionId);
            return intent;
        }
    }
}
