/*
 * Wraps an initializer in a Kotlin Lazy that runs it on first access and returns the stored value
 * after that.
 */
package app.viewmodel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

public final class LazyUtils {
    // Creates a lazy value without any synchronization.
    public static final <T> Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        // A null initializer throws here, before any Lazy is built.
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
