/*
 * Models the m9 experiment, keyed m9_y29_vs_m9_hy29, as two nested singleton variants,
 * year29_month9 and hy29_month9, that differ only in value. The companion's fromId turns a variant
 * id into its singleton, and SubscriptionPeriodKt later maps each variant to a plan period.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class M9VariantConfig extends AbstractConfig<String> {

    public static final M9VariantCompanion Companion = new M9VariantCompanion(null);

    /**
     * Holds the same string passed to the base class so that the overriding getValue returns it
     * directly.
     */
    private final String value;

    public static final class Hy29Month9Config extends M9VariantConfig {

        public static final Hy29Month9Config INSTANCE = new Hy29Month9Config();

        private Hy29Month9Config() {
            super("hy29_month9", null);
        }
    }

    public static final class M9VariantCompanion {
        private M9VariantCompanion() {
        }

        public /* synthetic */ M9VariantCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final M9VariantConfig fromId(String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            M9VariantConfig m9VariantConfig = Year29Month9Config.INSTANCE;
            // Only an exact hy29_month9 id yields Hy29Month9Config. year29_month9 and any unknown
            // id, such as "m9_test", both yield Year29Month9Config.
            if (!Intrinsics.areEqual(id, m9VariantConfig.getValue()) && Intrinsics.areEqual(id, Hy29Month9Config.INSTANCE.getValue())) {
                return Hy29Month9Config.INSTANCE;
            }
            return m9VariantConfig;
        }
    }

    public static final class Year29Month9Config extends M9VariantConfig {

        public static final Year29Month9Config INSTANCE = new Year29Month9Config();

        private Year29Month9Config() {
            super("year29_month9", null);
        }
    }

    private M9VariantConfig(String str) {
        // The experiment key is fixed here, so every variant shares it and is told apart only by
        // its value.
        super("m9_y29_vs_m9_hy29", str);
        this.value = str;
    }

    public /* synthetic */ M9VariantConfig(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }

    @Override // app.config.AbstractConfig
    public String getValue() {
        return this.value;
    }
}
