/*
 * Holds one purchase record as an immutable value: three non-null strings, a long time and an int
 * type, set once in the constructor and read through getters. Equality, hashing and the text form
 * all use all five fields, so two records with the same values compare equal and can serve as map
 * keys or set members.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseEntity {
    
    private final String id;
    
    private final String orderId;
    
    private final String token;
    
    private final long time;
    
    private final int type;

    /**
     * Throws NullPointerException if id, orderId or token is null; time and type are primitives
     * and take any value, zero or negative included.
     */
    public PurchaseEntity(String id, String orderId, String token, long time, int type) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(token, "token");
        this.id = id;
        this.orderId = orderId;
        this.token = token;
        this.time = time;
        this.type = type;
    }

    public final String getId() {
        return this.id;
    }

    // The name the mappers use for getId.
    public final String getPurchaseId() {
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

    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseEntity)) {
            return false;
        }
        PurchaseEntity purchaseEntity = (PurchaseEntity) obj;
        if (!Intrinsics.areEqual(this.id, purchaseEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderId, purchaseEntity.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, purchaseEntity.token)) {
            return false;
        }
        if (this.time != purchaseEntity.time) {
            return false;
        }
        return this.type == purchaseEntity.type;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31 and lets int overflow wrap;
        // Long.hashCode reduces time to an int first. With every string "a" (hash 97), time 0 and
        // type 1 the result is 92564482.
        return (((((((this.id.hashCode() * 31) + this.orderId.hashCode()) * 31) + this.token.hashCode()) * 31) + Long.hashCode(this.time)) * 31) + this.type;
    }

    @Override
    public String toString() {
        return "PurchaseEntity(id=" + this.id + ", orderId=" + this.orderId + ", token=" + this.token + ", time=" + this.time + ", type=" + this.type + ")";
    }
}
