/*
 * Builds the upsell screen's data for a subscription period. getUpsellPlans picks three SKU
 * entries by fixed product ids for that period and turns each into an UpsellItem with an icon, a
 * title, the current price, a higher reference price and a discount label. getUpsellPerks returns
 * four perk rows, and only the first of them names the renewal period. Neither method keeps state
 * between calls, and both are reached through the shared singleton. getUpsellPlans needs all three
 * ids for the chosen period to be in the passed list, or it throws before building anything.
 */
package app.upsell;

import com.jalvivo.bettermen.R;

import app.billing3.PlanPeriod;
import app.billing3.Product.PlanProduct;
import app.billing3.SkuEntry;
import app.ui.util.NumberFormatter;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps no fields besides the two static references, so its results depend only on the arguments.
 */
public final class UpsellFactory {
    /**
     * Created once when the class loads; INSTANCE below points to this same object, so the two
     * names can be used interchangeably.
     */
    public static final UpsellFactory instance = new UpsellFactory();

    // The name the Kotlin-style callers use.
    public static final UpsellFactory INSTANCE = instance;

    /**
     * Private so that the static fields hold the only instance.
     */
    private UpsellFactory() {
    }

    /**
     * Returns three items in a fixed order: the gift-icon item labelled 50% first, then the
     * apple-icon item at 40%, then the arm-icon item at 25% or 33%. Each item pairs the SKU's
     * displayed price with a formatted reference price, which is the SKU's full localized price
     * times a per-item factor. Nothing is cached, so each call searches the list again.
     */
    public final List<UpsellItem> getUpsellPlans(PlanPeriod subscriptionPlanType, List<SkuEntry> localizedSkuEntries) {
        SkuEntry sexLifeWeeklyPlan;
        SkuEntry sexLifePlan;
        SkuEntry sexLifePlan2;
        // Both arguments are rejected with an exception when null, before the switch reads the
        // period.
        Intrinsics.checkNotNullParameter(subscriptionPlanType, "subscriptionPlanType");
        Intrinsics.checkNotNullParameter(localizedSkuEntries, "localizedSkuEntries");
        // The branches differ only in which product singletons supply the ids and in the third
        // item's factor and label; the item layout is the same in every branch.
        switch (subscriptionPlanType) {
            // YEARLY and YEARLY_WITH_GIFT share the yearly products, so the gift variant shows the
            // same three items.
            case YEARLY:
            case YEARLY_WITH_GIFT:
                // Only getId() of these singletons is used, both to find the SKU entry and as the
                // id of the built item.
                PlanProduct.MealsMkYearly mealsMkYearly = PlanProduct.MealsMkYearly.INSTANCE;
                PlanProduct.MealsMYearly mealsMYearly = PlanProduct.MealsMYearly.INSTANCE;
                PlanProduct.MealsKYearly mealsKYearly = PlanProduct.MealsKYearly.INSTANCE;
                // Each lookup rescans the list from the start and stops at the first entry
                // accepted by Intrinsics.areEqual. With duplicate ids, only the earliest one is used. That makes
                // three passes over the list per call.
                Iterator<SkuEntry> it2 = localizedSkuEntries.iterator();
                // The loop has no normal exit: it ends either by break on the first match or by
                // the throw below.
                while (true) {
                    // Reaching the end without a match throws and aborts the whole call, so an
                    // empty list, or one missing any of the three ids, yields no partial result.
                    if (!it2.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element = it2.next();
                    // Intrinsics.areEqual is a null-tolerant equals, so a null id on either side
                    // matches only another null.
                    if (Intrinsics.areEqual(element.getId(), mealsMkYearly.getId())) {
                        sexLifeWeeklyPlan = element;
                        break;
                    }
                }
                // The second scan restarts from the first element, independent of where the first
                // scan stopped.
                Iterator<SkuEntry> it3 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element2 = it3.next();
                    if (Intrinsics.areEqual(element2.getId(), mealsMYearly.getId())) {
                        sexLifePlan = element2;
                        break;
                    }
                }
                Iterator<SkuEntry> it4 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element3 = it4.next();
                    if (Intrinsics.areEqual(element3.getId(), mealsKYearly.getId())) {
                        sexLifePlan2 = element3;
                        break;
                    }
                }
                NumberFormatter numberFormatter = NumberFormatter.INSTANCE;
                // The reference price comes from fullLocalizedPrice, not displayedPrice. With a
                // full price of 10.0, the values 20.0 (×2, "50%"), 14.0 (×1.4, "40%") and 12.5
                // (×1.25, "25%") are passed to formatRounded. Only the first item passes true,
                // true for the last two flags. The other two pass false, false plus the mask 128
                // and null, the same default-argument pattern as UpsellPerk's second constructor.
                return CollectionsKt.listOf(new UpsellItem(mealsMkYearly.getId(), R.drawable.ic_exclusive_offer_gift, R.string.subscription_upsell_meal_plan_sex_life_title, sexLifeWeeklyPlan.getDisplayedPrice(), numberFormatter.formatRounded(sexLifeWeeklyPlan.getFullLocalizedPrice() * 2, 2), "50%", true, true), new UpsellItem(mealsMYearly.getId(), R.drawable.ic_exclusive_offer_apple, R.string.subscription_upsell_meal_plan_title, sexLifePlan.getDisplayedPrice(), numberFormatter.formatRounded(sexLifePlan.getFullLocalizedPrice() * 1.4d, 2), "40%", false, false, 128, null), new UpsellItem(mealsKYearly.getId(), R.drawable.ic_exlusive_offer_arm, R.string.subscription_upsell_sex_life_title, sexLifePlan2.getDisplayedPrice(), numberFormatter.formatRounded(sexLifePlan2.getFullLocalizedPrice() * 1.25d, 2), "25%", false, false, 128, null));
            // Six-month products; the third item here uses factor 1.33 and label "33%" instead of
            // 1.25 and "25%".
            case SIX_MONTHS:
                PlanProduct.MealsMkSixMonths mealsMkSixMonths = PlanProduct.MealsMkSixMonths.INSTANCE;
                PlanProduct.MealsMSixMonths mealsMSixMonths = PlanProduct.MealsMSixMonths.INSTANCE;
                PlanProduct.MealsKSixMonths mealsKSixMonths = PlanProduct.MealsKSixMonths.INSTANCE;
                Iterator<SkuEntry> it5 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it5.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element4 = it5.next();
                    if (Intrinsics.areEqual(element4.getId(), mealsMkSixMonths.getId())) {
                        sexLifeWeeklyPlan = element4;
                        break;
                    }
                }
                Iterator<SkuEntry> it6 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it6.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element5 = it6.next();
                    if (Intrinsics.areEqual(element5.getId(), mealsMSixMonths.getId())) {
                        sexLifePlan = element5;
                        break;
                    }
                }
                Iterator<SkuEntry> it7 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it7.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element6 = it7.next();
                    if (Intrinsics.areEqual(element6.getId(), mealsKSixMonths.getId())) {
                        sexLifePlan2 = element6;
                        break;
                    }
                }
                NumberFormatter numberFormatter2 = NumberFormatter.INSTANCE;
                // The third reference price goes through formatRounded$default with mask 2, so the
                // formatter uses its own default for the second argument instead of the explicit 2
                // the other items pass. A full price of 10.0 gives 13.3 before formatting.
                return CollectionsKt.listOf(new UpsellItem(mealsMkSixMonths.getId(), R.drawable.ic_exclusive_offer_gift, R.string.subscription_upsell_meal_plan_sex_life_title, sexLifeWeeklyPlan.getDisplayedPrice(), numberFormatter2.formatRounded(sexLifeWeeklyPlan.getFullLocalizedPrice() * 2, 2), "50%", true, true), new UpsellItem(mealsMSixMonths.getId(), R.drawable.ic_exclusive_offer_apple, R.string.subscription_upsell_meal_plan_title, sexLifePlan.getDisplayedPrice(), numberFormatter2.formatRounded(sexLifePlan.getFullLocalizedPrice() * 1.4d, 2), "40%", false, false, 128, null), new UpsellItem(mealsKSixMonths.getId(), R.drawable.ic_exlusive_offer_arm, R.string.subscription_upsell_sex_life_title, sexLifePlan2.getDisplayedPrice(), NumberFormatter.formatRounded$default(numberFormatter2, sexLifePlan2.getFullLocalizedPrice() * 1.33d, 0, 2, null), "33%", false, false, 128, null));
            // Weekly products, with the same factors and labels as the yearly branch.
            case WEEK:
                PlanProduct.MealsMkWeekly mealsMkWeekly = PlanProduct.MealsMkWeekly.INSTANCE;
                PlanProduct.MealsMWeekly mealsMWeekly = PlanProduct.MealsMWeekly.INSTANCE;
                PlanProduct.MealsKWeekly mealsKWeekly = PlanProduct.MealsKWeekly.INSTANCE;
                Iterator<SkuEntry> it8 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it8.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element7 = it8.next();
                    if (Intrinsics.areEqual(element7.getId(), mealsMkWeekly.getId())) {
                        sexLifeWeeklyPlan = element7;
                        break;
                    }
                }
                Iterator<SkuEntry> it9 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it9.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element8 = it9.next();
                    if (Intrinsics.areEqual(element8.getId(), mealsMWeekly.getId())) {
                        sexLifePlan = element8;
                        break;
                    }
                }
                Iterator<SkuEntry> it10 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it10.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element9 = it10.next();
                    if (Intrinsics.areEqual(element9.getId(), mealsKWeekly.getId())) {
                        sexLifePlan2 = element9;
                        break;
                    }
                }
                NumberFormatter numberFormatter3 = NumberFormatter.INSTANCE;
                return CollectionsKt.listOf(new UpsellItem(mealsMkWeekly.getId(), R.drawable.ic_exclusive_offer_gift, R.string.subscription_upsell_meal_plan_sex_life_title, sexLifeWeeklyPlan.getDisplayedPrice(), numberFormatter3.formatRounded(sexLifeWeeklyPlan.getFullLocalizedPrice() * 2, 2), "50%", true, true), new UpsellItem(mealsMWeekly.getId(), R.drawable.ic_exclusive_offer_apple, R.string.subscription_upsell_meal_plan_title, sexLifePlan.getDisplayedPrice(), numberFormatter3.formatRounded(sexLifePlan.getFullLocalizedPrice() * 1.4d, 2), "40%", false, false, 128, null), new UpsellItem(mealsKWeekly.getId(), R.drawable.ic_exlusive_offer_arm, R.string.subscription_upsell_sex_life_title, sexLifePlan2.getDisplayedPrice(), numberFormatter3.formatRounded(sexLifePlan2.getFullLocalizedPrice() * 1.25d, 2), "25%", false, false, 128, null));
            // TREE_MONTHS maps to the twelve-week products, again with the yearly factors 2, 1.4
            // and 1.25.
            case TREE_MONTHS:
                PlanProduct.MealsMkTwelveWeeks mealsMkTwelveWeeks = PlanProduct.MealsMkTwelveWeeks.INSTANCE;
                PlanProduct.MealsMTwelveWeeks mealsMTwelveWeeks = PlanProduct.MealsMTwelveWeeks.INSTANCE;
                PlanProduct.MealsKTwelveWeeks mealsKTwelveWeeks = PlanProduct.MealsKTwelveWeeks.INSTANCE;
                Iterator<SkuEntry> it11 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it11.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element10 = it11.next();
                    if (Intrinsics.areEqual(element10.getId(), mealsMkTwelveWeeks.getId())) {
                        sexLifeWeeklyPlan = element10;
                        break;
                    }
                }
                Iterator<SkuEntry> it12 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it12.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element11 = it12.next();
                    if (Intrinsics.areEqual(element11.getId(), mealsMTwelveWeeks.getId())) {
                        sexLifePlan = element11;
                        break;
                    }
                }
                Iterator<SkuEntry> it13 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it13.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element12 = it13.next();
                    if (Intrinsics.areEqual(element12.getId(), mealsKTwelveWeeks.getId())) {
                        sexLifePlan2 = element12;
                        break;
                    }
                }
                NumberFormatter numberFormatter4 = NumberFormatter.INSTANCE;
                return CollectionsKt.listOf(new UpsellItem(mealsMkTwelveWeeks.getId(), R.drawable.ic_exclusive_offer_gift, R.string.subscription_upsell_meal_plan_sex_life_title, sexLifeWeeklyPlan.getDisplayedPrice(), numberFormatter4.formatRounded(sexLifeWeeklyPlan.getFullLocalizedPrice() * 2, 2), "50%", true, true), new UpsellItem(mealsMTwelveWeeks.getId(), R.drawable.ic_exclusive_offer_apple, R.string.subscription_upsell_meal_plan_title, sexLifePlan.getDisplayedPrice(), numberFormatter4.formatRounded(sexLifePlan.getFullLocalizedPrice() * 1.4d, 2), "40%", false, false, 128, null), new UpsellItem(mealsKTwelveWeeks.getId(), R.drawable.ic_exlusive_offer_arm, R.string.subscription_upsell_sex_life_title, sexLifePlan2.getDisplayedPrice(), numberFormatter4.formatRounded(sexLifePlan2.getFullLocalizedPrice() * 1.25d, 2), "25%", false, false, 128, null));
            // Catches MONTHLY and any other period not matched above, so an unlisted value gets
            // the monthly products rather than an error.
            default:
                PlanProduct.MealsMkMonthly mealsMkMonthly = PlanProduct.MealsMkMonthly.INSTANCE;
                PlanProduct.MealsMMonthly mealsMMonthly = PlanProduct.MealsMMonthly.INSTANCE;
                PlanProduct.MealsKMonthly mealsKMonthly = PlanProduct.MealsKMonthly.INSTANCE;
                Iterator<SkuEntry> it14 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it14.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element13 = it14.next();
                    if (Intrinsics.areEqual(element13.getId(), mealsMkMonthly.getId())) {
                        sexLifeWeeklyPlan = element13;
                        break;
                    }
                }
                Iterator<SkuEntry> it15 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it15.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element14 = it15.next();
                    if (Intrinsics.areEqual(element14.getId(), mealsMMonthly.getId())) {
                        sexLifePlan = element14;
                        break;
                    }
                }
                Iterator<SkuEntry> it16 = localizedSkuEntries.iterator();
                while (true) {
                    if (!it16.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    SkuEntry element15 = it16.next();
                    if (Intrinsics.areEqual(element15.getId(), mealsKMonthly.getId())) {
                        sexLifePlan2 = element15;
                        break;
                    }
                }
                NumberFormatter numberFormatter5 = NumberFormatter.INSTANCE;
                // As in the six-month branch, the third item uses 1.33 and "33%", but here the
                // formatter is passed 2 explicitly.
                return CollectionsKt.listOf(new UpsellItem(mealsMkMonthly.getId(), R.drawable.ic_exclusive_offer_gift, R.string.subscription_upsell_meal_plan_sex_life_title, sexLifeWeeklyPlan.getDisplayedPrice(), numberFormatter5.formatRounded(sexLifeWeeklyPlan.getFullLocalizedPrice() * 2, 2), "50%", true, true), new UpsellItem(mealsMMonthly.getId(), R.drawable.ic_exclusive_offer_apple, R.string.subscription_upsell_meal_plan_title, sexLifePlan.getDisplayedPrice(), numberFormatter5.formatRounded(sexLifePlan.getFullLocalizedPrice() * 1.4d, 2), "40%", false, false, 128, null), new UpsellItem(mealsKMonthly.getId(), R.drawable.ic_exlusive_offer_arm, R.string.subscription_upsell_sex_life_title, sexLifePlan2.getDisplayedPrice(), numberFormatter5.formatRounded(sexLifePlan2.getFullLocalizedPrice() * 1.33d, 2), "33%", false, false, 128, null));
        }
    }

    /**
     * Returns four perks in a fixed order; only the first depends on the period, and the other
     * three are the same for every period.
     */
    public final List<UpsellPerk> getUpsellPerks(PlanPeriod subscriptionPlanType) {
        Intrinsics.checkNotNullParameter(subscriptionPlanType, "subscriptionPlanType");
        // The first perk's text is chosen by a chain of checks. Yearly and yearly-with-gift share
        // one string, then come weekly, three-month and monthly, and every other value, such as
        // SIX_MONTHS, falls through to the half-year string. Its accent is on for every period
        // except YEARLY_WITH_GIFT. The other three perks pass mask 2, so their hasAccent is forced
        // to false whatever the second argument is.
        return CollectionsKt.listOf(new UpsellPerk(subscriptionPlanType == PlanPeriod.YEARLY || subscriptionPlanType == PlanPeriod.YEARLY_WITH_GIFT ? R.string.subscription_upsell_yearly_autorenewal : subscriptionPlanType == PlanPeriod.WEEK ? R.string.subscription_upsell_weekly_autorenewal : subscriptionPlanType == PlanPeriod.TREE_MONTHS ? R.string.subscription_upsell__tree_month_autorenewal : subscriptionPlanType == PlanPeriod.MONTHLY ? R.string.subscription_upsell_monthly_autorenewal : R.string.subscription_upsell_half_year_autorenewal, subscriptionPlanType != PlanPeriod.YEARLY_WITH_GIFT), new UpsellPerk(R.string.subscription_upsell_kegel_exercises, false, 2, null), new UpsellPerk(R.string.subscription_upsell_hundreds_recipes, false, 2, null), new UpsellPerk(R.string.subscription_management_first_perk, false, 2, null));
    }
}
