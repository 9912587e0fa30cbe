package app.expiredsubscription;

import analytics.Analytics;
import app.analytics.events2.SaleConfirmationFailEvent;
import app.analytics.events2.SaleConfirmationRefuseEvent;
import app.analytics.events2.SaleConfirmationSuccessEvent;
import app.analytics.events2.SaleScreenSelectTapEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each method forwards the sale type and subscription id unchanged into exactly one event. Which
 * event is sent is fixed by the method body.
 */
public final class ExpiredSubscriptionAnalytics {
    private final Analytics analytics;

    public ExpiredSubscriptionAnalytics(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    /**
     * Логирует отказ от подтверждения покупки.
     *
     * @param saleType тип продажи.
     * @param subsId   идентификатор подписки.
     */
    public void logSaleStarted(String saleType, String subsId) {
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(subsId, "subsId");

        // Sends the refuse event. The presenter calls this from onDismissed.
        analytics.logEvent2(new SaleConfirmationRefuseEvent(saleType, subsId));
    }

    /**
     * Логирует выбор тарифа на экране продажи.
     *
     * @param saleType тип продажи.
     * @param subsId   идентификатор подписки.
     */
    public void logSaleCompleted(String saleType, String subsId) {
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(subsId, "subsId");

        // Called from the presenter's applyPlan with the id of the plan just chosen.
        analytics.logEvent2(new SaleScreenSelectTapEvent(saleType, subsId));
    }

    /**
     * Логирует ошибку подтверждения покупки.
     *
     * @param saleType тип продажи.
     * @param subsId   идентификатор подписки.
     */
    public void logSaleFailed(String saleType, String subsId) {
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(subsId, "subsId");

        analytics.logEvent2(new SaleConfirmationFailEvent(saleType, subsId));
    }

    /**
     * Логирует успешное подтверждение покупки.
     *
     * @param saleType тип продажи.
     * @param subsId   идентификатор подписки.
     */
    public void logSaleCancelled(String saleType, String subsId) {
        Intrinsics.checkNotNullParameter(saleType, "saleType");
        Intrinsics.checkNotNullParameter(subsId, "subsId");

        // The presenter sends this right after handing a purchase to the backend, without waiting
        // for the backend's answer.
        analytics.logEvent2(new SaleConfirmationSuccessEvent(saleType, subsId));
    }
}
