/*
 * Maps the m9 experiment variant to a billing plan period: Year29Month9Config gives YEARLY and
 * Hy29Month9Config gives SIX_MONTHS.
 */
package app.config;

import app.billing3.PlanPeriod;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPeriodKt {
    public static final PlanPeriod toSubscriptionPeriod(M9VariantConfig m9VariantConfig) {
        Intrinsics.checkNotNullParameter(m9VariantConfig, "<this>");
        if (m9VariantConfig instanceof M9VariantConfig.Year29Month9Config) {
            return PlanPeriod.YEARLY;
        }
        if (m9VariantConfig instanceof M9VariantConfig.Hy29Month9Config) {
            return PlanPeriod.SIX_MONTHS;
        }
        // Reached only by an M9VariantConfig subclass other than the two handled above.
        throw new NoWhenBranchMatchedException();
    }
}
