package app.menu2;

/**
 * Holds the per-type diff rules that ItemsDiffCallback applies to the values of typed rows.
 */
public final class ItemDiffer {
    private ItemDiffer() {
    }

    public interface Callback<T> {
        boolean areItemsTheSame(T first, T second);

        boolean areContentsTheSame(T first, T second);

        Object getChangePayload(T first, T second);
    }
}
