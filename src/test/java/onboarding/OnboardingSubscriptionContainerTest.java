/*
 * Checks the products OnboardingSubscriptionContainer offers and how planTypeOf maps a product
 * back to its PlanPeriod. The default configuration yields three products in a fixed order, while
 * a container set to YEARLY_WITH_GIFT refuses to list products and rejects a product outside its
 * plan.
 */
package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.billing3.PlanPeriod;
import app.billing3.Product;
import app.provider.ConfigProviderFactory;
import app.provider.DefaultConfigFactory;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OnboardingSubscriptionContainerTest {

    @Test
    public void offersWeeklyTwelveWeeksAndLifetimeAndMapsThemBackToTheirPeriods() {
        // The container comes from the default configuration through ConfigProviderFactory, so its
        // plan type is whatever that configuration sets rather than one set by the test.
        OnboardingSubscriptionContainer container = ConfigProviderFactory.create(new DefaultConfigFactory()).get();
        List<Product> skus = container.getAvailableSkus();

        assertEquals(Arrays.asList("workouts_4.99_1w_no_tiral", "bettermen_29.99_12w_no_tiral", "bettermen_lifetime_149"),
                Arrays.asList(skus.get(0).getId(), skus.get(1).getId(), skus.get(2).getId()));
        assertEquals(PlanPeriod.WEEK, container.planTypeOf(skus.get(0)));
        assertEquals(PlanPeriod.TREE_MONTHS, container.planTypeOf(skus.get(1)));
        assertEquals(PlanPeriod.LIFE_TIME, container.planTypeOf(skus.get(2)));
        // The yearly main plan product maps to YEARLY_WITH_GIFT even though it is not one of the
        // three listed products.
        assertEquals(PlanPeriod.YEARLY_WITH_GIFT, container.planTypeOf(Product.PlanProduct.BetterMenYearlyMainPlan.INSTANCE));
    }

    @Test
    public void giftPlanOffersNoChoiceAndUnknownProductsAreRejected() {
        OnboardingSubscriptionContainer container = new OnboardingSubscriptionContainer();
        container.setSubscriptionPlanType(PlanPeriod.YEARLY_WITH_GIFT);

        // Listing products for this plan throws IllegalStateException, and a lifetime product is
        // rejected with IllegalArgumentException.
        assertThrows(IllegalStateException.class, container::getAvailableSkus);
        assertThrows(IllegalArgumentException.class, () -> container.planTypeOf(Product.LifetimeProduct.MenLifetime.INSTANCE));
    }
}
