package request;

import java.util.Map;

/**
 * Weights to send, by date ("yyyy-MM-dd"); one value a date.
 */
public final class WeightHistoryRequest {
    private final Map<String, Float> entries;

    public WeightHistoryRequest(Map<String, Float> entries) {
        this.entries = entries;
    }

    public final Map<String, Float> getEntries() {
        return entries;
    }

    @Override
    public String toString() {
        return "WeightHistoryRequest(entries=" + entries + ")";
    }
}
