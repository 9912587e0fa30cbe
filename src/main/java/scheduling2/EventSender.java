/*
 * Contract for handing over an event together with its transport context, with the outcome
 * reported through a callback.
 */
package scheduling2;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import event.EventCallback;

/**
 * Interface for sending events.
 */
public interface EventSender {
    void send(TransportContext transportContext, EventInternal event, EventCallback callback);
}
