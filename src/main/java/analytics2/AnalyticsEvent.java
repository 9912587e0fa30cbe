/*
 * Immutable holder of an analytics event's category, name and parameter map, as given to the
 * constructor.
 */
package analytics2;

import java.util.Map;

public class AnalyticsEvent  {
    private final String categoryName;
    private final String eventName;
    private final Map<String, String> params;

    @SuppressWarnings("unchecked")
    public AnalyticsEvent(String categoryName, String eventName, Map<String, ?> params) {
        this.categoryName = categoryName;
        this.eventName = eventName;
        // The wildcard map is cast without checking its values and is stored as passed. A
        // non-String value only fails, with ClassCastException, when a caller reads it as a
        // String.
        this.params = (Map<String, String>) params;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final Map<String, String> getParams() {
        return this.params;
    }

}
