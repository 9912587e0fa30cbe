/*
 * Round-trips integer and string lists through JsonConverter's paired to/from JSON methods and
 * checks that order is kept. It also checks that a null list, or a null answers string, reads back
 * as an empty list.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

/** Room's list columns go through these JSON conversions. */
public class JsonConverterTest {
    private final JsonConverter converter = new JsonConverter();

    @Test public void listsRoundTripAndNullStringsBecomeEmpty() {
        // The unsorted 3, 1, 2 shows that the conversion keeps list order and does not sort.
        assertEquals(Arrays.asList(3, 1, 2), converter.fromJsonIntegers(converter.toJsonIntegers(Arrays.asList(3, 1, 2))));
        assertEquals(Arrays.asList("a", "b"), converter.fromJsonStrings(converter.toJsonStrings(Arrays.asList("a", "b"))));
        assertTrue(converter.fromJsonStrings(converter.toJsonStrings(null)).isEmpty());
        assertTrue(converter.fromJsonAnswers(null).isEmpty());
    }
}
