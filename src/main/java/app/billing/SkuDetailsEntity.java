/*
 * Holds one product-detail record as an immutable value: an id, a long amount, a currency code, an
 * int type and an app-version string, all fixed in the constructor. Equality and hashing cover all
 * five fields, so records that differ only in app version are distinct; toString prints each field
 * by name. A Companion holder is exposed as a static field but carries no members of its own.
 */
package app.billing;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsEntity {
    
    private final String id;
    
    private final long amountMicros;
    
    private final String currencyCode;
    
    private final int type;
    
    private final String appVersion;

    /**
     * Throws NullPointerException when id, currencyCode or appVersion is null; amountMicros and
     * type are primitives and are stored as given, zero included.
     */
    public SkuDetailsEntity(String id, long amountMicros, String currencyCode, int type, String appVersion) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.id = id;
        this.amountMicros = amountMicros;
        this.currencyCode = currencyCode;
        this.type = type;
        this.appVersion = appVersion;
    }

    public final long getAmountMicros() {
        return this.amountMicros;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final String getId() {
        return this.id;
    }

    // The name the mappers use for getId.
    public final String getSkuId() {
        return this.id;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkuDetailsEntity)) {
            return false;
        }
        SkuDetailsEntity skuDetailsEntity = (SkuDetailsEntity) obj;
        // Fields are compared in constructor order and the method returns false at the first
        // difference; the string fields use a null-tolerant equality check.
        if (!Intrinsics.areEqual(this.id, skuDetailsEntity.id)) {
            return false;
        }
        if (this.amountMicros != skuDetailsEntity.amountMicros) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyCode, skuDetailsEntity.currencyCode)) {
            return false;
        }
        if (this.type != skuDetailsEntity.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, skuDetailsEntity.appVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same fields as equals, folded in constructor order with multiplier 31 and wrapping int
        // overflow, so equal records always give equal hashes.
        return (((((((this.id.hashCode() * 31) + Long.hashCode(this.amountMicros)) * 31) + this.currencyCode.hashCode()) * 31) + this.type) * 31) + this.appVersion.hashCode();
    }

    @Override
    public String toString() {
        return "SkuDetailsEntity(id=" + this.id + ", amountMicros=" + this.amountMicros + ", currencyCode=" + this.currencyCode + ", type=" + this.type + ", appVersion=" + this.appVersion + ")";
    }

    public static final class Companion {
        private Companion() {}
        
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
