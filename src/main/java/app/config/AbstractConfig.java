/*
 * Base holder that pairs a required non-null key with a value of any type, which may be null;
 * subclasses may override getValue.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractConfig<T> {

    private final String key;
    private final T value;

    public AbstractConfig(String key, T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public T getValue() {
        return this.value;
    }
}
