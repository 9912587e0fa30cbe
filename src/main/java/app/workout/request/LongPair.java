/*
 * Holds two longs with no equals or hashCode, so two pairs are equal only if they are the same
 * object.
 */
package app.workout.request;

public final class LongPair {
    private final long first;
    private final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public final long getSecond() {
        return this.second;
    }

    public final long getFirst() {
        return this.first;
    }
}
