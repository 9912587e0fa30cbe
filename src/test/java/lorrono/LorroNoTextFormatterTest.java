/*
 * Checks how LorroNoTextFormatter turns a list of integer codes into a single label, with the
 * Robolectric application as its Context.
 */
package lorrono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LorroNoTextFormatterTest {
    @Test
    public void severalZonesShowTheFirstWithAnEllipsis() {
        LorroNoTextFormatter formatter = new LorroNoTextFormatter(RuntimeEnvironment.getApplication());
        // With two codes only the first, 3, is named, followed by one ellipsis character (U+2026);
        // a single code gives its plain name, and an empty list gives null instead of an empty
        // string.
        assertEquals("Belly\u2026", formatter.formatLorroNo(Arrays.asList(3, 1)));
        assertEquals("Legs", formatter.formatLorroNo(Collections.singletonList(4)));
        assertNull(formatter.formatLorroNo(Collections.emptyList()));
    }
}
