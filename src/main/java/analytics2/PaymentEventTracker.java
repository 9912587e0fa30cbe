/*
 * Sends the two payment events to the events logger by fixed name. Before each send, a debug line
 * naming the event goes through the log broadcaster.
 */
package analytics2;

import app.log.LogFacade;

import eventlog.EventsLogger;

public final class PaymentEventTracker {
    private final EventsLogger appEventsLogger;
    public PaymentEventTracker(EventsLogger appEventsLogger) {
        this.appEventsLogger = appEventsLogger;
    }

    public final void trackSubscription() {
        LogFacade.broadcaster.log("Sending %s event", "payment_subscription");
        this.appEventsLogger.logEvent("payment_subscription");
    }

    public final void trackProduct() {
        LogFacade.broadcaster.log("Sending %s event", "payment_product");
        this.appEventsLogger.logEvent("payment_product");
    }

}
