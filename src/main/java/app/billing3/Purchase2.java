/*
 * Holds one purchase record as an immutable value: product type, id, time, order id and token,
 * each required non-null except the primitive time. Equality, hashing and text form cover all five
 * fields, so two records match only when every field matches.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;

public final class Purchase2 {
    private final String id;
    private final String orderId;
    private final long time;
    private final String token;
    private final ProductType type;

    /**
     * A null type, id, orderId or token throws here at construction, so later code, hashCode
     * included, can dereference these fields without checks.
     */
    public Purchase2(ProductType type, String id, long time, String orderId, String token) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(token, "token");
        this.type = type;
        this.id = id;
        this.time = time;
        this.orderId = orderId;
        this.token = token;
    }

    public final String getId() {
        return this.id;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getToken() {
        return this.token;
    }

    public final ProductType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Purchase2)) {
            return false;
        }
        Purchase2 purchase = (Purchase2) obj;
        // The type is compared by reference, which matches equality for enum constants; the
        // strings go through a null-tolerant equals.
        if (this.type != purchase.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, purchase.id)) {
            return false;
        }
        if (this.time != purchase.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderId, purchase.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, purchase.token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them; Long.hashCode
        // mixes the upper and lower 32 bits of time.
        return (((((((this.type.hashCode() * 31) + this.id.hashCode()) * 31) + Long.hashCode(this.time)) * 31) + this.orderId.hashCode()) * 31) + this.token.hashCode();
    }

    @Override
    public String toString() {
        return "Purchase(type=" + this.type + ", id=" + this.id + ", time=" + this.time + ", orderId=" + this.orderId + ", token=" + this.token + ")";
    }
}
