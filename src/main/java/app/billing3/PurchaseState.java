/*
 * Models the stages of a purchase as a closed set of states. Initial and Idle sit outside
 * Purchased, while Purchased covers the two states that wrap a Purchase2 together with outcomes
 * such as Pending, Failed, Cancelled, Referral and Restored. Every abstract class here has only
 * private constructors and each concrete state is final, so new states can only be added in this
 * file. Stateless outcomes are singletons compared by identity; the three states that carry data
 * define value equality, and PurchaseStateKt classifies all of them.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseState {

    private PurchaseState() {
    }

    public static final class Initial extends PurchaseState {
        public static final Initial INSTANCE = new Initial();

        private Initial() {
            super();
        }
    }

    public static final class Idle extends PurchaseState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super();
        }
    }

    /**
     * Every nested outcome, including Pending, Failed, Cancelled and LimitedSubscription, extends
     * Purchased, so an instanceof Purchased test is true for all of them and not only for those
     * holding a purchase.
     */
    public abstract static class Purchased extends PurchaseState {

        private Purchased() {
            super();
        }

        /**
         * Holds one non-null Purchase2, and both equality and the hash are derived from it alone.
         */
        public static final class SubscriptionPurchase extends Purchased {

            private final Purchase2 purchase;

            public SubscriptionPurchase(Purchase2 purchase) {
                super();
                // Throws on null before the field is set, so purchase is never null and hashCode
                // can call it directly.
                Intrinsics.checkNotNullParameter(purchase, "purchase");
                this.purchase = purchase;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }

                // A ProductPurchase wrapping the same purchase is not equal to this one, because
                // this type check fails first.
                if (!(other instanceof PurchaseState.Purchased.SubscriptionPurchase)) {
                    return false;
                }

                PurchaseState.Purchased.SubscriptionPurchase that = (PurchaseState.Purchased.SubscriptionPurchase)other;
                if (!Intrinsics.areEqual(this.purchase, that.purchase)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return this.purchase.hashCode();
            }

            public String toString() {
                return "Subscription(purchase=" + this.purchase + ")";
            }
        }

        /**
         * Same shape and equality rules as SubscriptionPurchase; only the type and the Product(
         * prefix in toString differ.
         */
        public static final class ProductPurchase extends Purchased {

            private final Purchase2 purchase;

            public ProductPurchase(Purchase2 purchase) {
                super();
                Intrinsics.checkNotNullParameter(purchase, "purchase");
                this.purchase = purchase;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }

                if (!(other instanceof PurchaseState.Purchased.ProductPurchase)) {
                    return false;
                }

                PurchaseState.Purchased.ProductPurchase that = (PurchaseState.Purchased.ProductPurchase)other;
                if (!Intrinsics.areEqual(this.purchase, that.purchase)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return this.purchase.hashCode();
            }

            public String toString() {
                return "Product(purchase=" + this.purchase + ")";
            }
        }

        public static final class Pending extends Purchased {
            public static final Pending INSTANCE = new Pending();

            private Pending() {
                super();
            }
        }

        public static final class Failed extends Purchased {
            public static final Failed INSTANCE = new Failed();

            private Failed() {
                super();
            }
        }

        public static final class Cancelled extends Purchased {
            public static final Cancelled INSTANCE = new Cancelled();

            private Cancelled() {
                super();
            }
        }

        /**
         * Pairs an upsell type with a plan period, the two values PlanProduct carries, without
         * holding any purchase.
         */
        public static final class LimitedSubscription extends Purchased {

            private final Product.UpsellType upsellType;
            private final PlanPeriod planType;

            public LimitedSubscription(Product.UpsellType upsellType, PlanPeriod planType) {
                super();
                Intrinsics.checkNotNullParameter(upsellType, "upsellType");
                Intrinsics.checkNotNullParameter(planType, "planType");
                this.upsellType = upsellType;
                this.planType = planType;
            }

            public final PlanPeriod getPlanType() {
                return this.planType;
            }

            public final Product.UpsellType getUpsellType() {
                return this.upsellType;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }

                if (!(other instanceof PurchaseState.Purchased.LimitedSubscription)) {
                    return false;
                }

                PurchaseState.Purchased.LimitedSubscription that = (PurchaseState.Purchased.LimitedSubscription)other;
                // Enum constants are singletons, so == compares them fully.
                if (upsellType != that.upsellType) {
                    return false;
                }

                return planType == that.planType;
            }

            public int hashCode() {
                // For example, MAIN with YEARLY gives 31 times MAIN's hash plus YEARLY's hash.
                // Enum hash codes are identity-based, so the result can differ between runs and
                // must not be stored.
                return upsellType.hashCode() * 31 + planType.hashCode();
            }

            public String toString() {
                return "LimitedSubscription(upsellType=" + upsellType + ", planType=" + planType + ")";
            }
        }

        /**
         * Premium given for free, as the gift for inviting enough friends.
         */
        public static final class Referral extends Purchased {
            public static final Referral INSTANCE = new Referral();

            private Referral() {
                super();
            }
        }

        public static final class Restored extends Purchased {
            public static final Restored INSTANCE = new Restored();

            private Restored() {
                super();
            }
        }
    }
}
