/*
 * Turns sale-screen actions into analytics events and sends purchase values after a successful
 * sale. Each track method builds one event from the sale type and, where given, the subscription
 * id, and logs it through Analytics.logEvent2. sendPurchaseValues instead hands its event to a use
 * case.
 */
package subscription2;

import analytics.Analytics;

import app.analytics.events2.SaleConfirmationFailEvent;
import app.analytics.events2.SaleConfirmationRefuseEvent;
import app.analytics.events2.SaleConfirmationSuccessEvent;
import app.analytics.events2.SaleScreenCloseTapEvent;
import app.analytics.events2.SaleScreenSelectTapEvent;
import app.analytics.events2.SaleScreenViewEvent;

import app.billing3.Product;

import app.rx.observer.LoggingCompletableObserver;

import purchase.LocalPurchasesRequest;
import purchase.LocalPurchasesUseCase;

public final class SaleAnalytics {
    private final Analytics analytics;
    private final LocalPurchasesUseCase sendLocalPurchaseValuesUseCase;

    public SaleAnalytics(Analytics analytics, LocalPurchasesUseCase sendLocalPurchaseValuesUseCase) {
        this.analytics = analytics;
        this.sendLocalPurchaseValuesUseCase = sendLocalPurchaseValuesUseCase;
    }

    public final void trackCloseTap(String saleType) {
        analytics.logEvent2(new SaleScreenCloseTapEvent(saleType));
    }

    public final void trackScreenView(String saleType) {
        analytics.logEvent2(new SaleScreenViewEvent(saleType));
    }

    /**
     * Logs a SaleConfirmationRefuseEvent; trackSaleRenewed below logs a SaleScreenSelectTapEvent.
     */
    public final void trackSaleCanceled(String saleType, String subsId) {
        analytics.logEvent2(new SaleConfirmationRefuseEvent(saleType, subsId));
    }

    public final void trackSaleRenewed(String saleType, String subsId) {
        analytics.logEvent2(new SaleScreenSelectTapEvent(saleType, subsId));
    }

    public final void trackSaleFailed(String saleType, String subsId) {
        analytics.logEvent2(new SaleConfirmationFailEvent(saleType, subsId));
    }

    /**
     * The success event is wrapped with the product that Product.catalog resolves from subsId;
     * setRequest stores it on the use case, so it must come before execute, whose outcome goes to
     * a LoggingCompletableObserver.
     */
    public final void sendPurchaseValues(String saleType, String subsId) {
        SaleConfirmationSuccessEvent event = new SaleConfirmationSuccessEvent(saleType, subsId);
        sendLocalPurchaseValuesUseCase.setRequest(new LocalPurchasesRequest(Product.catalog.fromId(subsId), event));
        sendLocalPurchaseValuesUseCase.execute(new LoggingCompletableObserver());
    }
}
