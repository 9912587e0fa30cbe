/*
 * Reports A/B test assignments to analytics. logAbTests sends one AbTestEvent per name-to-group
 * entry, then stores every assignment together as a single user property.
 */
package analytics2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import abtest.AbTestEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import analytics.Analytics;

public final class AbTestTracker  {
    private final Analytics analytics;


    public AbTestTracker(Analytics analytics) {
        this.analytics = analytics;
    }

    private final void logAbTest(String name, String group) {
        this.analytics.logEvent2(new AbTestEvent(name, group));
    }

    /**
     * For {"paywall": "B"} this logs one event with name "paywall" and group "B", then sets
     * ab_test to ["paywall: B"]. An empty map logs no events and sets ab_test to an empty list.
     */
    public final void logAbTests(Map<String, String> configs) {
        for (Map.Entry<String, String> entry : configs.entrySet()) {
            logAbTest(entry.getKey(), entry.getValue());
        }
        Analytics analytics = this.analytics;
        Collection<String> abTestValues = new ArrayList<>(configs.size());
        for (Map.Entry<String, String> entry : configs.entrySet()) {
            abTestValues.add(entry.getKey() + ": " + entry.getValue());
        }
        analytics.setUserProperties(MapsKt.mapOf(TuplesKt.to("ab_test", abTestValues)));
    }

}
