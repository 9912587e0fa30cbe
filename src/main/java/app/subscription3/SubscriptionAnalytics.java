/*
 * Turns subscription-sale screen actions into analytics events. Each method checks its string
 * arguments for null and sends exactly one event through Analytics.logEvent2. Every event carries
 * the sale type, and all except the one from logSaleOpened also carry the subscription id.
 */
package app.subscription3;

import analytics.Analytics;

import app.analytics.events.SaleConfirmationFailEvent;
import app.analytics.events.SaleConfirmationRefuseEvent;
import app.analytics.events.SaleConfirmationSuccessEvent;
import app.analytics.events.SaleScreenSelectTapEvent;
import app.analytics.events.SaleScreenViewEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionAnalytics {

    private final Analytics analytics;

    public SubscriptionAnalytics(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    
    /**
     * Sends SaleScreenViewEvent with only the sale type.
     */
    public void logSaleOpened(String saleType) {
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        analytics.logEvent2(new SaleScreenViewEvent(saleType));
    }

    
    /**
     * Sends SaleConfirmationRefuseEvent; SubscriptionPresenter calls this when the purchase button
     * is clicked.
     */
    public void logSaleStarted(String saleType, String subsId) {
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(subsId, "subsId");
        analytics.logEvent2(new SaleConfirmationRefuseEvent(saleType, subsId));
    }

    
    /**
     * Sends SaleScreenSelectTapEvent; onNextClicked calls this with the selected item's id.
     */
    public void logSalePurchased(String saleType, String subsId) {
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(subsId, "subsId");
        analytics.logEvent2(new SaleScreenSelectTapEvent(saleType, subsId));
    }

    
    /**
     * Sends SaleConfirmationFailEvent; called when a purchase fails.
     */
    public void logSaleCanceled(String saleType, String subsId) {
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(subsId, "subsId");
        analytics.logEvent2(new SaleConfirmationFailEvent(saleType, subsId));
    }

    
    /**
     * Sends SaleConfirmationSuccessEvent; called when a purchase completes.
     */
    public void logSaleFailed(String saleType, String subsId) {
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(subsId, "subsId");
        analytics.logEvent2(new SaleConfirmationSuccessEvent(saleType, subsId));
    }
}
