/*
 * Wraps a list of per-country purchase values under the fixed key android_fb_purchase_value, with
 * value-based equality. Two configs are equal exactly when their lists are equal element by
 * element, and the hash is the list's hash.
 */
package app.config;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class LocalPurchaseValuesConfig extends AbstractConfig<List<? extends LocalPurchasesResponse>> {

    public static final LocalPurchaseValuesCompanion Companion = new LocalPurchaseValuesCompanion(null);

    private final List<LocalPurchasesResponse> value;

    public LocalPurchaseValuesConfig(List<LocalPurchasesResponse> value) {
        // Java requires super() to come first, so the null check runs afterwards; a null list
        // still makes the constructor throw.
        super("android_fb_purchase_value", value);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override // app.config.AbstractConfig
    public List<LocalPurchasesResponse> getValue() {
        return this.value;
    }

    public int hashCode() {
        // A List's hash depends on element order, so the same responses in a different order hash,
        // and compare, as different configs.
        return getValue().hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalPurchaseValuesConfig)) {
            return false;
        }
        return Intrinsics.areEqual(getValue(), ((LocalPurchaseValuesConfig) obj).getValue());
    }

    public String toString() {
        return "LocalPurchaseValuesConfig(value=" + getValue() + ')';
    }

    public static final class LocalPurchaseValuesCompanion {
        private LocalPurchaseValuesCompanion() {
        }

        public /* synthetic */ LocalPurchaseValuesCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
