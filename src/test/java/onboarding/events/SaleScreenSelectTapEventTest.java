/*
 * Checks that SaleScreenSelectTapEvent puts its second constructor argument into its params under
 * product_id, is equal by value to another event built from the same arguments, and throws
 * NullPointerException when that argument is null.
 */
package onboarding.events;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SaleScreenSelectTapEventTest {
    @Test
    public void paramsCarryTheSelection() {
        SaleScreenSelectTapEvent event = new SaleScreenSelectTapEvent("year", "sku.year", "a");
        assertEquals("sku.year", event.getParams().get("product_id"));
        assertEquals(new SaleScreenSelectTapEvent("year", "sku.year", "a"), event);
    }

    @Test(expected = NullPointerException.class)
    public void aMissingValueIsRefused() {
        new SaleScreenSelectTapEvent("year", null, "a");
    }
}
