/*
 * Callbacks the presenter uses to show the whole history list or one entry's weight and date.
 */
package weighthistory;

import java.util.List;

public interface WeightHistoryView {
    void showWeightHistory(List<WeightHistoryEntry> weightHistory);

    void showEntryDetails(double weight, long date);
}
