package scheduling2;

import runtime.EventInternal;
import runtime.TransportContext;

import event.EventCallback;

/**
 * Interface for sending events.
 */
public interface EventSender {
    /**
     * The outcome arrives only through the callback; TransportScheduler passes null on success.
     */
    void send(TransportContext transportContext, EventInternal event, EventCallback callback);
}
