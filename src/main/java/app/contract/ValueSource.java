/*
 * Readable value also usable as a Kotlin Function0, read through get.
 */
package app.contract;

import kotlin.jvm.functions.Function0;

public interface ValueSource<V> extends ReadableValue<V>, Function0<V> {
    V get();
}
