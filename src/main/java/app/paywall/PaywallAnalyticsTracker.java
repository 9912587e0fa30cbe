/*
 * Reports paywall events by asking a PaywallEventMapper for the event that matches the source.
 * Shown, closed, failed and cancelled events go straight to Analytics.logEvent2, while a purchase
 * event is wrapped with its Product in a LocalPurchasesRequest and sent through
 * LocalPurchasesUseCase instead.
 */
package app.paywall;

import analytics.Analytics;
import analytics2.AnalyticsEvent;

import app.billing3.Product;
import app.rx.observer.LoggingCompletableObserver;

import purchase.LocalPurchasesRequest;
import purchase.LocalPurchasesUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class PaywallAnalyticsTracker {

    private final Analytics analytics;
    private final PaywallEventMapper mapper;
    private final LocalPurchasesUseCase sendLocalPurchaseValuesUseCase;

    public PaywallAnalyticsTracker(
            Analytics analytics,
            PaywallEventMapper mapper,
            LocalPurchasesUseCase sendLocalPurchaseValuesUseCase
    ) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(sendLocalPurchaseValuesUseCase, "sendLocalPurchaseValuesUseCase");
        this.analytics = analytics;
        this.mapper = mapper;
        this.sendLocalPurchaseValuesUseCase = sendLocalPurchaseValuesUseCase;
    }

    public final void trackPaywallShown(int source) {
        analytics.logEvent2(mapper.mapPaywallShown(source));
    }

    public final void trackPaywallClosed(int source) {
        analytics.logEvent2(mapper.mapPaywallClosed(source));
    }

    public final void trackSubscriptionPurchased(String subsId, int source) {
        Intrinsics.checkNotNullParameter(subsId, "subsId");
        AnalyticsEvent event = mapper.mapSubscriptionPurchase(source, subsId);

        // The product is resolved from the subscription id by Product.Companion.fromId and paired
        // with the mapped event; the request is set before execute starts the use case.
        sendLocalPurchaseValuesUseCase.setRequest(new LocalPurchasesRequest(
                Product.Companion.fromId(subsId),
                event
        ));
        // The caller gets nothing back; the outcome goes only to the LoggingCompletableObserver.
        sendLocalPurchaseValuesUseCase.execute(new LoggingCompletableObserver());
    }

    public final void trackSubscriptionFailed(String subsId, int source) {
        Intrinsics.checkNotNullParameter(subsId, "subsId");
        analytics.logEvent2(mapper.mapSubscriptionFailed(source, subsId));
    }

    public final void trackSubscriptionCancelled(String subsId, int source) {
        Intrinsics.checkNotNullParameter(subsId, "subsId");
        analytics.logEvent2(mapper.mapSubscriptionCancelled(source, subsId));
    }
}
