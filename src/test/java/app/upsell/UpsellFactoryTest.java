/*
 * Checks UpsellFactory.instance, which builds the subscription upsell's plan cards and perk rows
 * from SkuEntry prices. Plans for a period come back in the factory's own order, each with an old
 * price and a discount percent, and only the first has the price accent. Supplying too few entries
 * for a period makes getUpsellPlans throw NoSuchElementException. The first perk names the renewal
 * period, and whether it is accented depends on the period.
 */
package app.upsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.billing3.PlanPeriod;
import app.billing3.Product;
import app.billing3.ProductType;
import app.billing3.SkuEntry;

import com.jalvivo.bettermen.R;

import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class UpsellFactoryTest {
    /**
     * Builds a subscription entry priced in US dollars whose display string is "$" plus the price,
     * e.g. "$10.0".
     */
    private static SkuEntry entry(Product product, double price) {
        return new SkuEntry(product.getId(), "$" + price, price, Currency.getInstance("USD"), ProductType.SUBSCRIPTION);
    }

    @Test
    public void yearlyPlansComeInOrderWithTheFirstAccented() {
        // The entries are given in the order K, Mk, M and all cost 10.0, so the order asserted
        // below comes from the factory, not from the input or the price.
        List<UpsellItem> plans = UpsellFactory.instance.getUpsellPlans(PlanPeriod.YEARLY, Arrays.asList(
                entry(Product.PlanProduct.MealsKYearly.INSTANCE, 10.0), entry(Product.PlanProduct.MealsMkYearly.INSTANCE, 10.0), entry(Product.PlanProduct.MealsMYearly.INSTANCE, 10.0)));
        assertEquals(Product.PlanProduct.MealsMkYearly.INSTANCE.getId(), plans.get(0).getId());
        assertEquals(Product.PlanProduct.MealsKYearly.INSTANCE.getId(), plans.get(2).getId());
        // At 10.0, an old price of "20" goes with "50%", since 10 is half of 20.
        assertEquals("20", plans.get(0).getOldPrice());
        assertEquals("50%", plans.get(0).getDiscountPercent());
        assertTrue(plans.get(0).getHasPriceAccent());
        assertFalse(plans.get(1).getHasPriceAccent());
        // The third plan also costs 10.0 but shows "25%", so the discount depends on the plan and
        // not on the price alone.
        assertEquals("25%", plans.get(2).getDiscountPercent());
    }

    @Test(expected = NoSuchElementException.class)
    public void aMissingPlanThrows() {
        // Only the Mk monthly entry is given, so the monthly plans cannot all be found and the
        // call throws.
        UpsellFactory.instance.getUpsellPlans(PlanPeriod.MONTHLY, Arrays.asList(entry(Product.PlanProduct.MealsMkMonthly.INSTANCE, 5.0)));
    }

    @Test
    public void theFirstPerkNamesTheRenewalPeriod() {
        List<UpsellPerk> perks = UpsellFactory.instance.getUpsellPerks(PlanPeriod.WEEK);
        assertEquals(R.string.subscription_upsell_weekly_autorenewal, perks.get(0).getTitleId());
        assertTrue(perks.get(0).getHasAccent());
        // The accent on the first perk depends on the period: WEEK has it and YEARLY_WITH_GIFT
        // does not.
        assertFalse(UpsellFactory.instance.getUpsellPerks(PlanPeriod.YEARLY_WITH_GIFT).get(0).getHasAccent());
        assertEquals(4, perks.size());
    }
}
