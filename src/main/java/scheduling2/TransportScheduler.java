/*
 * Takes each event onto the injected executor and looks up the backend named by its transport
 * context. The backend decorates the event. Inside the synchronization guard, the event is then
 * stored and the WorkScheduler is asked to schedule an upload. The callback receives an
 * IllegalArgumentException for an unknown backend, the caught exception for any other failure, or
 * null on success.
 */
package scheduling2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import event.EventCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Decorates events for their backend, persists them and schedules their dispatch.
 */
public class TransportScheduler implements EventSender {
    /**
     * Named after TransportRuntime, so these warnings appear under that logger's name.
     */
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    private final Executor executor;
    private final BackendRegistry backendRegistry;
    private final WorkScheduler jobScheduler;
    private final EventStore eventStore;
    private final SynchronizationGuard guard;

    public TransportScheduler(
            Executor executor,
            BackendRegistry backendRegistry,
            WorkScheduler jobScheduler,
            EventStore eventStore,
            SynchronizationGuard guard) {
        this.executor = executor;

        this.backendRegistry = backendRegistry;
        this.jobScheduler = jobScheduler;
        this.eventStore = eventStore;

        this.guard = guard;
    }

    @Override
    public void send(TransportContext transportContext, EventInternal event, final EventCallback callback) {
        // Send returns at once; the lookup, persistence and callback all run later on the
        // executor's thread, not the caller's.
        executor.execute(() -> {
            try {
                TransportBackend transport = backendRegistry.get(transportContext.getBackendName());
                // An unknown backend name is logged and fails the callback without the event being
                // stored.
                if (transport == null) {
                    String message = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                    logger.warning(message);
                    callback.onResult(new IllegalArgumentException(message));
                    return;
                }

                final EventInternal finalEvent = transport.decorate(event);
                // Storing and scheduling run together in the guard's critical section, and success
                // is reported only after both complete.
                guard.runCriticalSection(() -> persistAndSchedule(transportContext, finalEvent));

                callback.onResult(null);
            } catch (Exception e) {
                logger.warning("Error scheduling event " + e.getMessage());
                callback.onResult(e);
            }
        });
    }

    private Object persistAndSchedule(TransportContext transportContext, EventInternal event) {
        eventStore.persist(transportContext, event);
        // Passes 1 as the attempt number for a freshly persisted event.
        jobScheduler.schedule(transportContext, 1);
        // The null return only fits the value-returning critical-section form used in send.
        return null;
    }
}
