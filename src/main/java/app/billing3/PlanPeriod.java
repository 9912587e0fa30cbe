/*
 * Billing periods carried by plan products and by limited subscriptions.
 */
package app.billing3;

public enum PlanPeriod {
    WEEK,
    YEARLY,
    MONTHLY,
    TREE_MONTHS,
    SIX_MONTHS,
    LIFE_TIME,
    YEARLY_WITH_GIFT,
}
