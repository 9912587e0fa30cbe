/*
 * Contract for building an analytics event for each paywall action, with the integer source
 * choosing which event family is built.
 */
package app.paywall;

import analytics2.AnalyticsEvent;

public interface PaywallEventMapper {

    public AnalyticsEvent mapPaywallShown(int source);

    public AnalyticsEvent mapSubscriptionPurchase(int source, String subId);

    public AnalyticsEvent mapSubscriptionFailed(int source, String subId);

    public AnalyticsEvent mapPaywallClosed(int source);

    public AnalyticsEvent mapSubscriptionCancelled(int source, String subId);
}
