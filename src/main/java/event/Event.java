/*
 * Declares an event with an optional Integer code, a payload and a Priority; both factories build
 * a PrioritizedEvent with a null code and a fixed priority.
 */
package event;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Event<T> {

    public abstract Integer code();

    public abstract T payload();

    public abstract Priority priority();

    public static <T> Event<T> withDefaultPriority(T payload) {
        return new PrioritizedEvent<>(null, payload, Priority.DEFAULT);
    }

    public static <T> Event<T> withHighestPriority(T payload) {
        return new PrioritizedEvent<>(null, payload, Priority.HIGHEST);
    }
}
