/*
 * Defines a fixed catalog of purchasable products as singleton subclasses, each carrying an id
 * string and a price in US dollars. They fall under three abstract kinds: plan products, which
 * also carry an upsell type and a billing period, lifetime products and subscription products.
 * Catalog gathers every singleton into one list that findById scans by id, and fromId, getAll and
 * getProducts forward to that same list. It also builds a separate id-keyed map of plan products
 * under getPrice. Companion and the static catalog field expose the same lookup, and private
 * constructors mean that new products can only be added as nested classes here.
 */
package app.billing3;

import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class Product {

    /**
     * Set once by the constructor. Each kind class overrides getId and getPrice with copies of the
     * same values, so for real products only currency is read from these base fields.
     */
    private final String id;
    private final double price;
    private final Currency currency;

    /**
     * Shared Catalog built during Product's class initialization; Companion.fromId reaches lookups
     * through it.
     */
    public static final Catalog catalog = new Catalog();

    public static final Companion Companion = new Companion();

    // Prices default to US dollars.
    private Product(String id, double price ) {
        // Every kind class below calls this two-argument form, so getCurrency returns the USD
        // instance for each product in the catalog.
        this(id, price, Currency.getInstance("USD"));
    }

    /**
     * No argument is checked here and values are stored as passed; because Product is abstract and
     * both constructors are private, only the nested kinds can reach this.
     */
    private Product(String id, double price, Currency currency) {
        this.id = id;
        this.price = price;
        this.currency = currency;
    }

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Final, unlike getId and getPrice, so no product class can replace the currency held in the
     * base field.
     */
    public final Currency getCurrency() {
        return currency;
    }

    /**
     * Every Meals product here is ADDITIONAL, and each Workouts, BetterMen and MenMonthly plan is
     * MAIN; isMainUpsell in PurchaseStateKt tests a LimitedSubscription against MAIN.
     */
    public enum UpsellType {
        MAIN, ADDITIONAL,
    }

    /**
     * Adds an upsell type and a billing period to id and price. The id and price are passed to
     * Product and kept again in id2 and price2, which the overrides return; LimitedSubscription in
     * PurchaseState pairs the same two enums.
     */
    public abstract static class PlanProduct extends Product {

        private final String id2;
        private final double price2;

        private final UpsellType upsellType;
        private final PlanPeriod planPeriod;

        private PlanProduct(String id2, double price2, UpsellType upsellType, PlanPeriod planPeriod) {
            // super has to run first, so id and price reach the base fields before id2 and price2
            // are assigned; both copies end up holding the same values.
            super(id2, price2);
            this.id2 = id2;
            this.price2 = price2;
            this.upsellType = upsellType;
            this.planPeriod = planPeriod;
        }

        @Override
        public String getId() {
            return id2;
        }

        @Override
        public double getPrice() {
            return price2;
        }


        /**
         * Each concrete product is a final class with a private constructor and one eagerly built
         * INSTANCE, so comparing with == against INSTANCE tells products apart; each INSTANCE is
         * created the first time its class is touched.
         */
        public static final class WorkoutsYearly extends PlanProduct {
            public static final WorkoutsYearly INSTANCE = new WorkoutsYearly();

            private WorkoutsYearly() {
                // Arguments run id, price, upsell type, period. The price comes only from the
                // second argument; the digits in the id text are never parsed.
                super(
                        "workouts_29.99_1year_no_trial",
                        29.99,
                        UpsellType.MAIN,
                        PlanPeriod.YEARLY
                );
            }
        }
        public static final class MealsMkYearly extends PlanProduct {
            public static final MealsMkYearly INSTANCE = new MealsMkYearly();

            private MealsMkYearly() {
                super(
                        "meals_mk_19.99_1year_no_trial",
                        19.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.YEARLY
                );
            }
        }
        public static final class MealsMYearly extends PlanProduct {
            public static final MealsMYearly INSTANCE = new MealsMYearly();

            private MealsMYearly() {
                super(
                        "meals_m_19.99_1year_no_trial",
                        19.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.YEARLY
                );
            }
        }
        public static final class MealsKYearly extends PlanProduct {
            public static final MealsKYearly INSTANCE = new MealsKYearly();

            private MealsKYearly() {
                super(
                        "meals_k_9.99_1year_no_trial",
                        9.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.YEARLY
                );
            }
        }
        public static final class WorkoutsSixMonths extends PlanProduct {
            public static final WorkoutsSixMonths INSTANCE = new WorkoutsSixMonths();

            private WorkoutsSixMonths() {
                // Like the yearly set, the six-month meals products are all ADDITIONAL, and among
                // the six-month products only Workouts is MAIN.
                super(
                        "workouts_29.99_6m_no_trial",
                        29.99,
                        UpsellType.MAIN,
                        PlanPeriod.SIX_MONTHS
                );
            }
        }

        public static final class MealsMkSixMonths extends PlanProduct {
            public static final MealsMkSixMonths INSTANCE = new MealsMkSixMonths();

            private MealsMkSixMonths() {
                super(
                        "meals_mk_19.99_6m_no_trial",
                        19.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.SIX_MONTHS
                );
            }
        }
        public static final class MealsMSixMonths extends PlanProduct {
            public static final MealsMSixMonths INSTANCE = new MealsMSixMonths();

            private MealsMSixMonths() {
                super(
                        "meals_m_19.99_6m_no_trial",
                        19.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.SIX_MONTHS
                );
            }
        }
        public static final class MealsKSixMonths extends PlanProduct {
            public static final MealsKSixMonths INSTANCE = new MealsKSixMonths();

            private MealsKSixMonths() {
                super(
                        "meals_k_19.99_6m_no_trial",
                        19.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.SIX_MONTHS
                );
            }
        }

        public static final class BetterMenTwelveWeeks extends PlanProduct {
            public static final BetterMenTwelveWeeks INSTANCE = new BetterMenTwelveWeeks();

            private BetterMenTwelveWeeks() {
                // The twelve-week products use TREE_MONTHS, since WEEK is the only week-based
                // period in PlanPeriod.
                super(
                        "bettermen_29.99_12w_no_tiral",
                        29.99,
                        UpsellType.MAIN,
                        PlanPeriod.TREE_MONTHS
                );
            }
        }

        public static final class BetterMenYearlyMainPlan extends PlanProduct {
            public static final BetterMenYearlyMainPlan INSTANCE = new BetterMenYearlyMainPlan();

            private BetterMenYearlyMainPlan() {
                // Its id differs from SubscriptionProduct.BetterMenYearlyBasic's only in 1y
                // against 1year, so findById resolves the two separately.
                super(
                        "bettermen_19.99_1y_no_trial",
                        19.99,
                        UpsellType.MAIN,
                        PlanPeriod.YEARLY
                );
            }
        }


        public static final class MealsMkTwelveWeeks extends PlanProduct {
            public static final MealsMkTwelveWeeks INSTANCE = new MealsMkTwelveWeeks();

            private MealsMkTwelveWeeks() {
                // The three twelve-week meals products appear in Catalog.getId but not in the
                // getPrice map, so findById finds them while getPrice().get on their ids returns
                // null.
                super(
                        "meals_mk_19.99_12w",
                        19.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.TREE_MONTHS
                );
            }
        }

        public static final class MealsMTwelveWeeks extends PlanProduct {
            public static final MealsMTwelveWeeks INSTANCE = new MealsMTwelveWeeks();

            private MealsMTwelveWeeks() {
                super(
                        "meals_m_19.99_12w",
                        19.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.TREE_MONTHS
                );
            }
        }

        public static final class MealsKTwelveWeeks extends PlanProduct {
            public static final MealsKTwelveWeeks INSTANCE = new MealsKTwelveWeeks();

            private MealsKTwelveWeeks() {
                super(
                        "meals_k_9.99_12w",
                        9.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.TREE_MONTHS
                );
            }
        }

        public static final class WorkoutsWeekly extends PlanProduct {
            public static final WorkoutsWeekly INSTANCE = new WorkoutsWeekly();

            private WorkoutsWeekly() {
                super(
                        "workouts_4.99_1w_no_tiral",
                        29.99,
                        UpsellType.MAIN,
                        PlanPeriod.WEEK
                );
            }
        }

        public static final class MealsMkWeekly extends PlanProduct {
            public static final MealsMkWeekly INSTANCE = new MealsMkWeekly();

            private MealsMkWeekly() {
                // Like the twelve-week meals products, the three weekly meals products are missing
                // from the getPrice map and can be reached only through findById.
                super(
                        "meals_mk_3.99_1w",
                         3.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.WEEK
                );
            }
        }

        public static final class MealsMWeekly extends PlanProduct {
            public static final MealsMWeekly INSTANCE = new MealsMWeekly();

            private MealsMWeekly() {
                super(
                        "meals_m_3.99_1w",
                         3.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.WEEK
                );
            }
        }

        public static final class MealsKWeekly extends PlanProduct {
            public static final MealsKWeekly INSTANCE = new MealsKWeekly();

            private MealsKWeekly() {
                super(
                        "meals_k_2.99_1w",
                         2.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.WEEK
                );
            }
        }



        public static final class MenMonthly extends PlanProduct {

            public static final MenMonthly INSTANCE = new MenMonthly();

            private MenMonthly() {
                // This id equals SubscriptionProduct.MenMonthlyNoTrial's. Catalog.getId lists that
                // subscription first, so findById("men_9.99_1m_no_trial") returns the subscription
                // and never this plan, while the getPrice map holds this plan under the same key.
                super(
                        "men_9.99_1m_no_trial",
                         9.99,
                        UpsellType.MAIN,
                        PlanPeriod.MONTHLY
                );
            }
        }

        public static final class MealsMkMonthly extends PlanProduct {

            public static final MealsMkMonthly INSTANCE = new MealsMkMonthly();

            private MealsMkMonthly() {
                super(
                        "meals_mk_4.99_1m",
                        4.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.MONTHLY
                );
            }
        }

        public static final class MealsMMonthly extends PlanProduct {

            public static final MealsMMonthly INSTANCE = new MealsMMonthly();

            private MealsMMonthly() {
                super(
                        "meals_m_4.99_1m",
                        4.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.MONTHLY
                );
            }

        }

        public static final class MealsKMonthly extends PlanProduct {

            public static final MealsKMonthly INSTANCE = new MealsKMonthly();

            private MealsKMonthly() {
                super(
                        "meals_k_3.99_1m",
                        3.99,
                        UpsellType.ADDITIONAL,
                        PlanPeriod.MONTHLY
                );
            }
        }

        /**
         * Never null for the products here, since each constructor call passes an enum constant.
         */
        public PlanPeriod getPlanPeriod() {
            return planPeriod;
        }

        public UpsellType getUpsellType() {
            return upsellType;
        }
    }

    /**
     * Lifetime products carry only id and price, with no upsell type or period; they close the
     * Catalog.getId list and are absent from the getPrice map.
     */
    public abstract static class LifetimeProduct extends Product {

        private final String id3;
        private final double price3;

        private LifetimeProduct(String id3, double price3) {
            // Same double storage as PlanProduct: the values go to Product's fields and to id3 and
            // price3, which the overrides below return.
            super(id3, price3);
            this.id3 = id3;
            this.price3 = price3;
        }

        @Override
        public String getId() {
            return id3;
        }

        @Override
        public double getPrice() {
            return price3;
        }

        public static final class MenLifetime extends LifetimeProduct {
            public static final MenLifetime INSTANCE = new MenLifetime();

            private MenLifetime() {
                super(
                        "men_59.99_lifetime_1.0",
                        59.99
                );
            }
        }

        public static final class MenLifetimeDiscount extends LifetimeProduct {
            public static final MenLifetimeDiscount INSTANCE = new MenLifetimeDiscount();

            private MenLifetimeDiscount() {
                super(
                        "men_39.99_lifetime_1.2",
                        39.99
                );
            }
        }

        public static final class BetterMenLifetime extends LifetimeProduct {

            public static final BetterMenLifetime INSTANCE = new BetterMenLifetime();

            private BetterMenLifetime() {
                super(
                        "bettermen_lifetime_149",
                        149.99
                );
            }
        }
    }

    /**
     * Subscription products have the same id-and-price shape as lifetime products, so only the
     * abstract class an instance extends, tested with instanceof, tells the two kinds apart. None
     * of these objects is a value in the getPrice map.
     */
    public abstract static class SubscriptionProduct extends Product {

        private final String id4;
        private final double price4;

        private SubscriptionProduct(String id4, double price4) {
            // Same pattern again, with id4 and price4 holding the values the overrides return.
            super(id4, price4);
            this.id4 = id4;
            this.price4 = price4;
        }

        @Override
        public String getId() {
            return id4;
        }

        @Override
        public double getPrice() {
            return price4;
        }

        public static final class MenSixMonthTrial extends SubscriptionProduct {

            public static final MenSixMonthTrial INSTANCE = new MenSixMonthTrial();

            private MenSixMonthTrial() {
                super(
                        "men_41.94_6m_1.0_trial",
                        41.94
                );
            }
        }

        public static final class MenMonthlyTrial extends SubscriptionProduct {

            public static final MenMonthlyTrial INSTANCE = new MenMonthlyTrial();

            private MenMonthlyTrial() {
                super(
                        "men_9.99_1m_1.0_trial",
                        9.99
                );
            }
        }

        public static final class MenMonthlyNoTrial extends SubscriptionProduct {

            public static final MenMonthlyNoTrial INSTANCE = new MenMonthlyNoTrial();

            private MenMonthlyNoTrial() {
                super(
                        "men_9.99_1m_no_trial",
                        9.99
                );
            }
        }

        public static final class MenMonthlyTrial3d extends SubscriptionProduct {

            public static final MenMonthlyTrial3d INSTANCE = new MenMonthlyTrial3d();

            private MenMonthlyTrial3d() {
                super(
                        "men_9.99_1m_1.0_trial_3d",
                        9.99
                );
            }
        }

        public static final class BetterMenYearly extends SubscriptionProduct {

            public static final BetterMenYearly INSTANCE = new BetterMenYearly();

            private BetterMenYearly() {
                super(
                        "bettermen_59.99_1year_no_trial",
                        59.99
                );
            }
        }

        public static final class BetterMenYearlyPremium extends SubscriptionProduct {

            public static final BetterMenYearlyPremium INSTANCE = new BetterMenYearlyPremium();

            private BetterMenYearlyPremium() {
                super(
                        "bettermen_119.99_1year_no_trial",
                        119.99
                );
            }
        }

        public static final class BetterMenYearlyLite extends SubscriptionProduct {
            public static final BetterMenYearlyLite INSTANCE = new BetterMenYearlyLite();

            private BetterMenYearlyLite() {
                super(
                        "bettermen_23.99_1year_no_trial",
                        23.99
                );
            }
        }

        public static final class BetterMenYearlyBasic extends SubscriptionProduct {
            public static final BetterMenYearlyBasic INSTANCE = new BetterMenYearlyBasic();

            private BetterMenYearlyBasic() {
                super(
                        "bettermen_19.99_1year_no_trial",
                        19.99
                );
            }
        }

        /**
         * The yearly men's subscription under its other name: the 29.99 yearly one.
         */
        public static final class MenYearly {
            /**
             * Holds the very object at BetterMenYearlyStandard.INSTANCE, so == succeeds against
             * either name. MenYearly itself is a plain holder class, not a Product, and it does
             * not appear in the catalog list.
             */
            public static final SubscriptionProduct INSTANCE = BetterMenYearlyStandard.INSTANCE;

            private MenYearly() {
            }
        }

        public static final class BetterMenYearlyStandard extends SubscriptionProduct {
            /**
             * Has to stay a SubscriptionProduct, because MenYearly.INSTANCE is typed as one and
             * points at this singleton.
             */
            public static final BetterMenYearlyStandard INSTANCE = new BetterMenYearlyStandard();

            private BetterMenYearlyStandard() {
                super(
                        "bettermen_29.99_1year_no_trial",
                        29.99
                );
            }
        }
    }

    /**
     * Holds no state: each method rebuilds its list or map from the INSTANCE fields on every call,
     * so a lookup costs a scan of the 33-entry list.
     */
    public static final class Catalog {

        private Catalog() {
        }

        /**
         * Scans getId() in order and returns the first product whose id equals the argument, using
         * Kotlin's null-safe equality. No match, including a null id, throws
         * NoSuchElementException instead of returning null. For example, "meals_k_9.99_12w" stops
         * at MealsKTwelveWeeks, while "men_9.99_1m_no_trial" stops at MenMonthlyNoTrial, which
         * comes before the MenMonthly plan with the same id.
         */
        public final Product findById(String id) {
            for (Product product: getId()) {
                if (Intrinsics.areEqual(product.getId(), id)) {
                    return product;
                }
            }
            // Reached only after the whole list has been scanned; callers that want null on a miss
            // must catch this exception.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        // Every known product.
        public final List<Product> getId() {
            // listOf over a fresh array yields a new fixed-size list on each call. Order matters
            // because findById returns the first match. The 33 entries are nine subscriptions, 21
            // plans and three lifetime products, with each concrete product appearing once.
            return CollectionsKt.listOf(new Product[]{
                    SubscriptionProduct.MenSixMonthTrial.INSTANCE,
                    SubscriptionProduct.MenMonthlyTrial.INSTANCE,
                    SubscriptionProduct.MenMonthlyNoTrial.INSTANCE,
                    SubscriptionProduct.MenMonthlyTrial3d.INSTANCE,
                    SubscriptionProduct.BetterMenYearly.INSTANCE,
                    SubscriptionProduct.BetterMenYearlyPremium.INSTANCE,
                    SubscriptionProduct.BetterMenYearlyLite.INSTANCE,
                    SubscriptionProduct.BetterMenYearlyStandard.INSTANCE,
                    SubscriptionProduct.BetterMenYearlyBasic.INSTANCE,
                    PlanProduct.WorkoutsYearly.INSTANCE,
                    PlanProduct.MenMonthly.INSTANCE,
                    PlanProduct.MealsMkYearly.INSTANCE,
                    PlanProduct.MealsMYearly.INSTANCE,
                    PlanProduct.MealsKYearly.INSTANCE,
                    PlanProduct.BetterMenTwelveWeeks.INSTANCE,
                    PlanProduct.MealsMkTwelveWeeks.INSTANCE,
                    PlanProduct.MealsMTwelveWeeks.INSTANCE,
                    PlanProduct.MealsKTwelveWeeks.INSTANCE,
                    PlanProduct.WorkoutsWeekly.INSTANCE,
                    PlanProduct.MealsMkWeekly.INSTANCE,
                    PlanProduct.MealsMWeekly.INSTANCE,
                    PlanProduct.MealsKWeekly.INSTANCE,
                    PlanProduct.WorkoutsSixMonths.INSTANCE,
                    PlanProduct.MealsMkSixMonths.INSTANCE,
                    PlanProduct.MealsMSixMonths.INSTANCE,
                    PlanProduct.MealsKSixMonths.INSTANCE,
                    PlanProduct.MealsMkMonthly.INSTANCE,
                    PlanProduct.MealsMMonthly.INSTANCE,
                    PlanProduct.MealsKMonthly.INSTANCE,
                    PlanProduct.BetterMenYearlyMainPlan.INSTANCE,
                    LifetimeProduct.MenLifetime.INSTANCE,
                    LifetimeProduct.MenLifetimeDiscount.INSTANCE,
                    LifetimeProduct.BetterMenLifetime.INSTANCE
            });
        }

        // The names other callers use for findById and for the list of every known product.
        public final Product fromId(String id) {
            // Unknown ids throw NoSuchElementException here, just as in findById.
            return findById(id);
        }

        public final List<Product> getAll() {
            // getAll and getProducts both return a new list from getId on each call, so changes a
            // caller makes to one result are not seen by later calls.
            return getId();
        }

        public final List<Product> getProducts() {
            return getId();
        }

        // Plan products keyed by their id.
        public final Map<String, Product> getPrice() {
            // mapOf keeps the pairs' insertion order and holds 15 of the 21 plan products; the
            // twelve-week and weekly meals products are left out. A fresh map is built on every
            // call.
            return MapsKt.mapOf(
                    TuplesKt.to(PlanProduct.WorkoutsYearly.INSTANCE.getId(), PlanProduct.WorkoutsYearly.INSTANCE),
                    TuplesKt.to(PlanProduct.MenMonthly.INSTANCE.getId(), PlanProduct.MenMonthly.INSTANCE),
                    TuplesKt.to(PlanProduct.MealsMkYearly.INSTANCE.getId(), PlanProduct.MealsMkYearly.INSTANCE),
                    TuplesKt.to(PlanProduct.MealsMYearly.INSTANCE.getId(), PlanProduct.MealsMYearly.INSTANCE),
                    TuplesKt.to(PlanProduct.MealsKYearly.INSTANCE.getId(), PlanProduct.MealsKYearly.INSTANCE),

                    TuplesKt.to(PlanProduct.WorkoutsSixMonths.INSTANCE.getId(), PlanProduct.WorkoutsSixMonths.INSTANCE),
                    TuplesKt.to(PlanProduct.MealsMkSixMonths.INSTANCE.getId(), PlanProduct.MealsMkSixMonths.INSTANCE),
                    TuplesKt.to(PlanProduct.MealsMSixMonths.INSTANCE.getId(), PlanProduct.MealsMSixMonths.INSTANCE),
                    TuplesKt.to(PlanProduct.MealsKSixMonths.INSTANCE.getId(), PlanProduct.MealsKSixMonths.INSTANCE),

                    TuplesKt.to(PlanProduct.MealsMkMonthly.INSTANCE.getId(), PlanProduct.MealsMkMonthly.INSTANCE),
                    TuplesKt.to(PlanProduct.MealsMMonthly.INSTANCE.getId(), PlanProduct.MealsMMonthly.INSTANCE),
                    TuplesKt.to(PlanProduct.MealsKMonthly.INSTANCE.getId(), PlanProduct.MealsKMonthly.INSTANCE),

                    TuplesKt.to(PlanProduct.WorkoutsWeekly.INSTANCE.getId(), PlanProduct.WorkoutsWeekly.INSTANCE),
                    TuplesKt.to(PlanProduct.BetterMenTwelveWeeks.INSTANCE.getId(), PlanProduct.BetterMenTwelveWeeks.INSTANCE),
                    TuplesKt.to(PlanProduct.BetterMenYearlyMainPlan.INSTANCE.getId(), PlanProduct.BetterMenYearlyMainPlan.INSTANCE)
            );
        }
    }

    /**
     * Product lookups by id, for callers that reach them through Product.Companion.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Forwards to the static catalog field, so it behaves exactly like findById, including the
         * exception on an unknown or null id.
         */
        public final Product fromId(String id) {
            return catalog.findById(id);
        }
    }
}
