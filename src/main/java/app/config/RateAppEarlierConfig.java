/*
 * Models the rate-app-earlier experiment, keyed android_rate_app_earlier, as two nested singleton
 * variants for day 1 and day 2. The companion's fromId turns a remote variant id into one of them,
 * with day 1 as the fallback.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class RateAppEarlierConfig extends AbstractConfig<String> {

    public static final RateAppEarlierCompanion Companion = new RateAppEarlierCompanion(null);

    /**
     * Holds the same string passed to the base class so that the overriding getValue can return
     * it.
     */
    private final String value;

    public static final class RateAppDay2Config extends RateAppEarlierConfig {

        public static final RateAppDay2Config INSTANCE = new RateAppDay2Config();

        private RateAppDay2Config() {
            super("rate_app_day_2", null);
        }
    }

    public static final class RateAppEarlierCompanion {
        private RateAppEarlierCompanion() {
        }

        public /* synthetic */ RateAppEarlierCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Unlike the other variant lookups, the fallback here is the second-checked variant. Only
         * the exact string rate_app_day_2 gives RateAppDay2Config, while rate_app_day_1 or an
         * unknown id such as rate_app_day_5 gives RateAppDay1Config.
         */
        public final RateAppEarlierConfig fromId(String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            RateAppEarlierConfig rateAppEarlierConfig = RateAppDay2Config.INSTANCE;
            // Any id other than day 2 resolves to day 1
            if (!Intrinsics.areEqual(id, rateAppEarlierConfig.getValue())) {
                rateAppEarlierConfig = RateAppDay1Config.INSTANCE;
                Intrinsics.areEqual(id, rateAppEarlierConfig.getValue());
            }
            return rateAppEarlierConfig;
        }
    }

    public static final class RateAppDay1Config extends RateAppEarlierConfig {

        public static final RateAppDay1Config INSTANCE = new RateAppDay1Config();

        private RateAppDay1Config() {
            super("rate_app_day_1", null);
        }
    }

    private RateAppEarlierConfig(String str) {
        // The key is shared by both variants, so callers tell the variants apart by value or by
        // type.
        super("android_rate_app_earlier", str);
        this.value = str;
    }

    public /* synthetic */ RateAppEarlierConfig(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }

    @Override // app.config.AbstractConfig
    public String getValue() {
        return this.value;
    }
}
