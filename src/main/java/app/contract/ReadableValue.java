/*
 * A ValueHolder subtype that declares no further members of its own.
 */
package app.contract;

public interface ReadableValue<V> extends ValueHolder<V> {
}
