/*
 * Immutable value pairing an optional payload with a required int state and an optional Throwable,
 * built only through the nested Builder. Builder collects the values, and build checks that
 * dataState was set before calling the private constructor. equals, hashCode and toString cover
 * all three properties.
 */
package com.jalvivo.bettermen.data.network.response.common;

final class AutoValue_DataContainer<T> extends DataContainer<T> {

    private final T data;
    private final int dataState;
    private final Throwable throwable;

    private AutoValue_DataContainer(
        T data,
        int dataState,
        Throwable throwable) {
        this.data = data;
        this.dataState = dataState;
        this.throwable = throwable;
    }

    @Override
    public T data() {
        return data;
    }

    @Override
    public int dataState() {
        return dataState;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DataContainer) {
            DataContainer<?> that = (DataContainer<?>) o;
            // Any DataContainer is compared through its accessors rather than its fields, so
            // another implementation with equal data, state and throwable counts as equal; null
            // data or throwable equals only null.
            return ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
                && this.dataState == that.dataState()
                && ((this.throwable == null) ? (that.throwable() == null) : this.throwable.equals(that.throwable()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each property is folded in by multiplying by 1000003 and then XOR-ing its hash, with
        // null counting as 0, so equal containers always hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= ((data == null) ? 0 : data.hashCode());
        h$ *= 1000003;
        h$ ^= dataState;
        h$ *= 1000003;
        h$ ^= ((throwable == null) ? 0 : throwable.hashCode());
        return h$;
    }

    @Override
    public Throwable throwable() {
        return throwable;
    }

    @Override
    public String toString() {
        return "DataContainer{"
            + "data=" + data + ", "
            + "dataState=" + dataState + ", "
            + "throwable=" + throwable
            + "}";
    }

    static final class Builder<T> extends DataContainer.Builder<T> {
        private T data;
        /**
         * Boxed Integer, so an unset state stays null and can be told apart from an explicit 0.
         */
        private Integer dataState;
        private Throwable throwable;
        Builder() {
        }
        @Override
        public DataContainer.Builder<T> data(T data) {
            this.data = data;
            return this;
        }
        @Override
        public DataContainer.Builder<T> dataState(int dataState) {
            this.dataState = dataState;
            return this;
        }
        @Override
        public DataContainer.Builder<T> throwable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }
        @Override
        public DataContainer<T> build() {
            // Only dataState is required; data and throwable may stay null, so a container holding
            // just a state, such as dataState(2).build(), is accepted.
            String missing = "";
            if (this.dataState == null) {
                missing += " dataState";
            }
            if (!missing.isEmpty()) {
                // Calling build without dataState throws with the message "Missing required
                // properties: dataState".
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Integer is unboxed here, which is reached only after the null check above.
            return new AutoValue_DataContainer<T>(
                this.data,
                this.dataState,
                this.throwable);
        }
    }

}
