/*
 * Immutable state for the weight history screen: a load state, the entries and an expandable flag.
 * The mask constructor supplies defaults for the list and the flag. equals and hashCode compare
 * all three fields.
 */
package weighthistory;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeightHistoryViewModel {
    private final WeightHistoryLoadState state;
    private final List<WeightHistoryEntry> history;
    private final boolean expandable;

    public WeightHistoryViewModel(WeightHistoryLoadState state, List<WeightHistoryEntry> history, boolean expandable) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(history, "history");
        this.state = state;
        this.history = history;
        this.expandable = expandable;
    }

    // Applies the default values of history (bit 0x2) and expandable (bit 0x4) selected by the mask
    public WeightHistoryViewModel(WeightHistoryLoadState state, List history, boolean expandable, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 gives an empty list and false, and mask 0 keeps both arguments;
        // state has no default and must be non-null.
        this(state, (mask & 2) != 0 ? CollectionsKt.emptyList() : history, (mask & 4) != 0 ? false : expandable);
    }

    public final boolean isExpandable() {
        return expandable;
    }

    public final List<WeightHistoryEntry> getHistory() {
        return history;
    }

    public final WeightHistoryLoadState getState() {
        return state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WeightHistoryViewModel)) {
            return false;
        } else {
            WeightHistoryViewModel viewModel = (WeightHistoryViewModel) other;
            // Enum constants are singletons, so comparing state by identity is enough.
            if (state != viewModel.state) {
                return false;
            } else if (!Intrinsics.areEqual(history, viewModel.history)) {
                return false;
            } else {
                return expandable == viewModel.expandable;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = (state.hashCode() * 31 + history.hashCode()) * 31;
        int expandableHash = expandable ? 1 : 0;
        // expandable adds 1 when true and 0 when false, and the list's hashCode depends on its
        // entries in order.
        return result + (expandableHash != 0 ? 1 : expandableHash);
    }

    @Override
    public String toString() {
        return "WeightHistoryVM(state=" + state + ", history=" + history + ", expandable=" + expandable + ")";
    }
}
