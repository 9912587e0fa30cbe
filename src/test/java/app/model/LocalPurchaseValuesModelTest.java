/*
 * Reads prices from the built-in table that getDefault2 returns, by product id and country code,
 * and checks case-insensitive country matching and the fallback rows.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import app.billing3.Product;
import org.junit.Test;

/** The built-in table of purchase and trial values per subscription and country. */
public class LocalPurchaseValuesModelTest {
    private final LocalPurchaseValuesModel table = LocalPurchaseValuesModel.Companion.getDefault2();

    @Test public void countryMatchIgnoresCaseAndFallsBackToTheSubscriptionDefault() {
        String monthly = Product.SubscriptionProduct.MenMonthlyTrial.INSTANCE.getId();
        // A lowercase "gb" still matches, giving 2.5 for both values.
        assertEquals(new Price(2.5, 2.5), table.priceFor(monthly, "gb"));
        assertEquals(new Price(2.0, 2.0), table.priceFor(monthly, "DE"));
        assertEquals(new Price(25.0, 25.0), table.priceFor(Product.SubscriptionProduct.BetterMenYearly.INSTANCE.getId(), "CA"));
    }

    /**
     * An id with no row of its own takes the ELSE set, which still varies by country: 4.0 for "us"
     * and 3.0 for "FR".
     */
    @Test public void unknownSubscriptionUsesTheElseSet() {
        assertEquals(new Price(4.0, 4.0), table.priceFor("unknown", "us"));
        assertEquals(new Price(3.0, 3.0), table.priceFor("unknown", "FR"));
    }
}
