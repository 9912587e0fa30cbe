/*
 * Turns paywall actions into analytics events, picking the event family from the integer source: 0
 * uses the onboarding events, 1 the app.analytics.events classes, and 2 or any other value the
 * app.analytics.events2 classes. Every event gets the screen name info as its first argument, and
 * subscription events also carry the subscription id.
 */
package app.paywall;

import analytics2.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

public final class PaywallAnalyticsMapper implements PaywallEventMapper {

    @Override
    public AnalyticsEvent mapPaywallShown(int source) {
        // Source 0 events take one more argument than the others, filled here with an empty
        // string; for example mapPaywallShown(0) builds the onboarding event with info and empty
        // text, while mapPaywallShown(5) falls to the last branch.
        if (source == 0) {
            return new onboarding.events.SaleScreenViewEvent("info", "");
        } else if (source == 1) {
            return new app.analytics.events.SaleScreenViewEvent("info");
        } else if (source == 2) {
            return new app.analytics.events2.SaleScreenViewEvent("info");
        } else {
            return new app.analytics.events2.SaleScreenViewEvent("info");
        }
    }

    @Override
    public AnalyticsEvent mapSubscriptionPurchase(int source, String subId) {
        // A null subId throws before any event is built, here and in the other subscription
        // mappings.
        Intrinsics.checkNotNullParameter(subId, "subId");
        if (source == 0) {
            return new onboarding.events.SaleConfirmationSuccessEvent("info", subId);
        } else if (source == 1) {
            return new app.analytics.events.SaleConfirmationSuccessEvent("info", subId);
        } else if (source == 2) {
            return new app.analytics.events2.SaleConfirmationSuccessEvent("info", subId);
        } else {
            return new app.analytics.events2.SaleConfirmationSuccessEvent("info", subId);
        }
    }

    @Override
    public AnalyticsEvent mapSubscriptionFailed(int source, String subId) {
        Intrinsics.checkNotNullParameter(subId, "subId");
        if (source == 0) {
            // The onboarding fail event takes a third argument, passed as an empty string.
            return new onboarding.events.SaleConfirmationFailEvent("info", subId, "");
        } else if (source == 1) {
            return new app.analytics.events.SaleConfirmationFailEvent("info", subId);
        } else if (source == 2) {
            return new app.analytics.events2.SaleConfirmationFailEvent("info", subId);
        } else {
            return new app.analytics.events2.SaleConfirmationFailEvent("info", subId);
        }
    }

    @Override
    public AnalyticsEvent mapPaywallClosed(int source) {
        if (source == 0) {
            return new onboarding.events.SaleScreenCloseTapEvent("info", "");
        } else if (source == 1) {
            return new app.analytics.events.SaleScreenCloseTapEvent("info");
        } else if (source == 2) {
            return new app.analytics.events2.SaleScreenCloseTapEvent("info");
        } else {
            return new app.analytics.events2.SaleScreenCloseTapEvent("info");
        }
    }

    @Override
    public AnalyticsEvent mapSubscriptionCancelled(int source, String subId) {
        Intrinsics.checkNotNullParameter(subId, "subId");
        if (source == 0) {
            // As with the fail event, the onboarding refuse event gets an extra empty string as
            // its third argument.
            return new onboarding.events.SaleConfirmationRefuseEvent("info", subId, "");
        } else if (source == 1) {
            return new app.analytics.events.SaleConfirmationRefuseEvent("info", subId);
        } else if (source == 2) {
            return new app.analytics.events2.SaleConfirmationRefuseEvent("info", subId);
        } else {
            return new app.analytics.events2.SaleConfirmationRefuseEvent("info", subId);
        }
    }
}
