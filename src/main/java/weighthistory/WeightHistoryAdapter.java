/*
 * Shows weight entries in a RecyclerView, one row each with the weight to one decimal and the
 * formatted date, and passes a tapped entry to the click function. The adapter holds the current
 * list and the click function. Each view holder gets the function when it is created and its entry
 * when it is bound, so a tap on a row reports the entry that row last displayed.
 */
package weighthistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivo.bettermen.R;

import app.resources.ViewIds;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class WeightHistoryAdapter extends RecyclerView.Adapter<WeightHistoryAdapter.WeightEntryViewHolder> {
    private final Function1<WeightHistoryEntry, Unit> itemClickListener;
    /**
     * Not final: setEntries swaps it, and getItemCount and onBindViewHolder read whichever list is
     * current.
     */
    private List<WeightHistoryEntry> entries;

    public WeightHistoryAdapter(List<WeightHistoryEntry> weightEntries, Function1<? super WeightHistoryEntry, Unit> itemClick) {
        Intrinsics.checkNotNullParameter(weightEntries, "weightEntries");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.entries = weightEntries;
        this.itemClickListener = (Function1<WeightHistoryEntry, Unit>) itemClick;
    }

    @Override
    public void onBindViewHolder(WeightHistoryAdapter.WeightEntryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position indexes the current list, so a position past its end throws
        // IndexOutOfBoundsException.
        holder.bind(this.entries.get(position));
    }

    @Override
    public WeightHistoryAdapter.WeightEntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater itemView = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = itemView.inflate(R.layout.item_weight_history_entry, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return (new WeightHistoryAdapter.WeightEntryViewHolder(view, this.itemClickListener));
    }

    /**
     * Only replaces the reference; RecyclerView redraws rows only after one of the adapter's
     * notify methods is called.
     */
    public final void setEntries(List<WeightHistoryEntry> entries) {
        Intrinsics.checkNotNullParameter(entries, "<set-?>");
        this.entries = entries;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static final class WeightEntryViewHolder extends RecyclerView.ViewHolder {
        private final Function1<WeightHistoryEntry, Unit> itemClick;
        /**
         * Null until bind runs; only the listener set in the constructor reads it.
         */
        private WeightHistoryEntry currentWeightEntry;

        public WeightEntryViewHolder(View itemView, Function1<? super WeightHistoryEntry, Unit> itemClick) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(itemClick, "itemClick");
            this.itemClick = (Function1<WeightHistoryEntry, Unit>) itemClick;
            ((LinearLayout) itemView.findViewById(ViewIds.weightEntryLayout)).setOnClickListener((clicked) -> {
                onItemClicked(this, clicked);
            });
        }

        private static void onItemClicked(WeightHistoryAdapter.WeightEntryViewHolder holder, View it) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            WeightHistoryEntry entry = holder.currentWeightEntry;
            // A tap before any bind throws UninitializedPropertyAccessException instead of passing
            // null to the click function.
            if (entry == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentWeightEntry");
                entry = null;
            }

            holder.itemClick.invoke(entry);
        }

        private static void onEntryClicked(WeightHistoryAdapter.WeightEntryViewHolder holder, WeightHistoryEntry weightEntry, View it) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(weightEntry, "$weightEntry");
            holder.itemClick.invoke(weightEntry);
        }

        public final void bind(WeightHistoryEntry weightEntry) {
            Intrinsics.checkNotNullParameter(weightEntry, "weightEntry");
            this.currentWeightEntry = weightEntry;
            TextView tvWeight = (TextView) (this.itemView.findViewById(ViewIds.tvWeight));
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = "%.1f";
            Object[] args = new Object[] {weightEntry.getWeightValue()};
            // Formats with the default locale, so 72.46 shows as "72.5", or as "72,5" where the
            // decimal separator is a comma.
            String formatted = String.format(format, Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
            tvWeight.setText(formatted);
            ((AppCompatTextView) (this.itemView.findViewById(ViewIds.tvDate))).setText(weightEntry.getFormattedDate());
            ((LinearLayout) this.itemView.findViewById(ViewIds.weightEntryLayout))
                    .setOnClickListener((clicked) -> {
                        // Set on every bind, this listener replaces the constructor's one and
                        // passes the entry captured here, not the field.
                        onEntryClicked(this, weightEntry, clicked);
                    });
        }
    }
}
