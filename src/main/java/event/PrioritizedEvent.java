/*
 * Concrete, immutable Event holding code, payload and priority; payload and priority must be
 * non-null, code may be null, and equality and hashing cover all three fields.
 */
package event;

import com.google.android.datatransport.Priority;

final class PrioritizedEvent <T> extends Event<T>
{
    private final Integer code;
    private final T payload;
    private final Priority priority;

    PrioritizedEvent(Integer code, T payload, Priority priority)
    {
        // Code is stored before the checks and may be null; the factories in Event always pass
        // null.
        this.code = code;
        if (payload == null)
        {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null)
        {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public Integer code()
    {
        return code;
    }

    @Override
    public T payload()
    {
        return payload;
    }

    @Override
    public Priority priority()
    {
        return priority;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // Accepts any Event implementation, comparing code null-safely and comparing payload and
        // priority with equals.
        if (obj instanceof Event)
        {
            Event<?> that = (Event<?>) obj;
            return (this.code == null ? that.code() == null : this.code.equals(that.code()))
                    && this.payload.equals(that.payload())
                    && this.priority.equals(that.priority());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int h$ = 1;
        h$ *= 1000003;
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, with a null code contributing
        // 0, so field order affects the result.
        h$ ^= (code == null) ? 0 : this.code.hashCode();
        h$ *= 1000003;
        h$ ^= payload.hashCode();
        h$ *= 1000003;
        h$ ^= priority.hashCode();
        return h$;
    }

    @Override
    public String toString()
    {
        return "Event{"
                + "code=" + code + ", "
                + "payload=" + payload + ", "
                + "priority=" + priority
                + "}";
    }
}
