/*
 * A RecyclerView adapter over a fixed list of three perks. It borrows view-holder creation from an
 * internal PerkAdapter and binds each holder from its own list.
 */
package perks;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.subscription2.PerkAdapter;
import app.upsell.UpsellPerk;

import com.jalvivo.bettermen.R;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

/**
 * Lists what premium gives, on the congratulation and subscription-management screens. The rows
 * are those of the upsell perk list; the first is accented.
 */
public final class PerksAdapter extends RecyclerView.Adapter<PerkAdapter.PerkViewHolder> {
    /**
     * Here only this adapter's onCreateViewHolder is called, so the rows look the same as on the
     * upsell screen.
     */
    private final PerkAdapter rows = new PerkAdapter();
    /**
     * The boolean marks the accented row. Only the first entry, the meal plan, has it set to true.
     */
    private final List<UpsellPerk> perks = CollectionsKt.listOf(
            new UpsellPerk(R.string.subscription_upsell_meal_plan_title, true),
            new UpsellPerk(R.string.subscription_upsell_kegel_exercises, false),
            new UpsellPerk(R.string.subscription_upsell_hundreds_recipes, false));

    @Inject
    public PerksAdapter() {
    }

    @Override
    public PerkAdapter.PerkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PerkAdapter.PerkViewHolder holder, int position) {
        holder.bind(perks.get(position));
    }

    @Override
    public int getItemCount() {
        // This is always 3, the size of the fixed list.
        return perks.size();
    }
}
