package app.request;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import androidx.collection.ArrayMap;

/** A map of {@link Option} to {@link Object} whose entries all feed into the digest of this key. */
public final class Options implements Key {
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * The unchecked cast holds because set() only stores a value of type T under an Option<T>.
     */
    private static <T> void updateValue(Option<T> option, Object value, MessageDigest messageDigest) {
        option.update((T) value, messageDigest);
    }

    @Override public void updateDiskCacheKey( MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            updateValue(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    /** Returns the value of the given option or its default value if no value has been
     * previously specified for the given {@link Option} using {@link app.request.Options#set(Option, Object)}.
     *
     * @param option An {@link Option} object whose value should be returned.
     * @param <T>    The type of value returned for given object.
     */
    public <T> T get(Option<T> option) {
        // containsKey is used rather than a null check, so a value explicitly set to null is
        // returned instead of the default.
        return values.containsKey(option)
                ? (T) values.get(option)
                : option.getDefaultValue();
    }

    /**
     * Copies all values of the given options into this one.
     */
    public void putAll(Options options) {
        values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.values);
    }

    /**
     * Stores the value of the given option.
     *
     * @param option An {@link Option} object whose value should be set.
     * @param value  The new value for the {@link Option}.
     * @param <T>    The type of value updated.
     * @return This options object.
     */
    public <T> Options set( Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    /**
     * Equality compares only stored entries, so an option left unset and one set to its default
     * value make two Options unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
