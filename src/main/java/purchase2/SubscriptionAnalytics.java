/*
 * Turns presenter events into analytics events. Most methods log one event through logEvent2, the
 * two parameterless ones as singleton instances and the others built from the subscription id.
 * trackPurchaseCompleted instead wraps its success event, together with the Product found from the
 * id, into a request for the local purchases use case.
 */
package purchase2;

import analytics.Analytics;

import app.billing3.Product;

import analytics3.SaleConfirmationFailEvent;
import analytics3.SaleConfirmationRefuseEvent;
import analytics3.SaleConfirmationSuccessEvent;
import analytics3.SaleScreenCloseTapEvent;
import analytics3.SaleScreenSelectTapEvent;
import analytics3.SaleScreenViewEvent;

import purchase.LocalPurchasesRequest;
import purchase.LocalPurchasesUseCase;

import app.rx.observer.LoggingCompletableObserver;

public final class SubscriptionAnalytics {
    private final Analytics analytics;
    private final LocalPurchasesUseCase localPurchaseValuesUseCase;

    public SubscriptionAnalytics(Analytics analytics, LocalPurchasesUseCase sendLocalPurchaseValuesUseCase) {
        this.analytics = analytics;
        this.localPurchaseValuesUseCase = sendLocalPurchaseValuesUseCase;
    }

    public final void trackPaywallOpened() {
        this.analytics.logEvent2(SaleScreenCloseTapEvent.INSTANCE);
    }

    public final void trackSubscriptionsOpened() {
        this.analytics.logEvent2(SaleScreenViewEvent.INSTANCE);
    }

    public final void trackSubscriptionSelected(String subsId) {
        this.analytics.logEvent2(new SaleConfirmationRefuseEvent(subsId));
    }

    public final void trackSubscriptionCancelled(String subsId) {
        this.analytics.logEvent2(new SaleScreenSelectTapEvent(subsId));
    }

    public final void trackSubscriptionExpired(String subsId) {
        this.analytics.logEvent2(new SaleConfirmationFailEvent(subsId));
    }

    /**
     * The success event is not logged through logEvent2 here; it travels inside the request, and
     * the outcome of the use case goes to a LoggingCompletableObserver.
     */
    public final void trackPurchaseCompleted(String subsId) {
        SaleConfirmationSuccessEvent successEvent = new SaleConfirmationSuccessEvent(subsId);
        // setRequest runs before execute because execute receives only the observer, not the
        // request.
        this.localPurchaseValuesUseCase.setRequest(new LocalPurchasesRequest(Product.Companion.fromId(subsId), successEvent));
        this.localPurchaseValuesUseCase.execute(new LoggingCompletableObserver());
    }
}
