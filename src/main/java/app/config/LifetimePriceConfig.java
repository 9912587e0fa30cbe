/*
 * Models the lifetime-price experiment as two nested singleton variants that share the key
 * android_lifetime_price_1_2_1 and differ only in their string value. The companion's fromId maps
 * an incoming variant id back to its singleton, defaulting to the 29 variant.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifetimePriceConfig extends AbstractConfig<String> {

    public static final LifetimePriceCompanion Companion = new LifetimePriceCompanion(null);

    /**
     * Duplicates the value handed to the base class so that the overriding getValue reads it from
     * this class.
     */
    private final String value;

    public static final class Lifetime29Config extends LifetimePriceConfig {

        public static final Lifetime29Config INSTANCE = new Lifetime29Config();

        private Lifetime29Config() {
            super("android_29_lft_1_2_1", null);
        }
    }

    public static final class LifetimePriceCompanion {
        private LifetimePriceCompanion() {
        }

        public /* synthetic */ LifetimePriceCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LifetimePriceConfig fromId(String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            LifetimePriceConfig lifetimePriceConfig = Lifetime29Config.INSTANCE;
            // Only an exact match on the 39 value returns Lifetime39Config. The 29 value and any
            // unknown id, such as "android_49_lft", both fall through to Lifetime29Config.
            if (!Intrinsics.areEqual(id, lifetimePriceConfig.getValue()) && Intrinsics.areEqual(id, Lifetime39Config.INSTANCE.getValue())) {
                return Lifetime39Config.INSTANCE;
            }
            return lifetimePriceConfig;
        }
    }

    public static final class Lifetime39Config extends LifetimePriceConfig {

        public static final Lifetime39Config INSTANCE = new Lifetime39Config();

        private Lifetime39Config() {
            super("android_39_lft_1_2_1", null);
        }
    }

    private LifetimePriceConfig(String str) {
        // The key is fixed here, so every variant reports the same key and only getValue tells
        // them apart.
        super("android_lifetime_price_1_2_1", str);
        this.value = str;
    }

    public /* synthetic */ LifetimePriceConfig(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }

    @Override // app.config.AbstractConfig
    public String getValue() {
        return this.value;
    }
}
