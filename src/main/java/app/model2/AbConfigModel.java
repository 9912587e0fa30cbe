/*
 * Holds one key/value pair read from JSON by Gson, with the JSON names fixed by the annotations.
 * Equality and hashing use both strings.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class AbConfigModel {
    @com.google.gson.annotations.SerializedName("key")
    private final String key;
    @com.google.gson.annotations.SerializedName("value")
    private final String value;

    /**
     * Gson can create instances without calling this constructor, so these null checks cover only
     * direct construction.
     */
    public AbConfigModel(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbConfigModel)) {
            return false;
        }
        AbConfigModel abConfigModel = (AbConfigModel) obj;
        if (!Intrinsics.areEqual(this.key, abConfigModel.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, abConfigModel.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Key hash times 31 plus value hash, e.g. key "a" (97) and value "b" (98) give 97*31+98 =
        // 3105.
        return (this.key.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "AbConfigModel(key=" + this.key + ", value=" + this.value + ")";
    }
}
