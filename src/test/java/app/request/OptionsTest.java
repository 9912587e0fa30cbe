/*
 * Uses a Glide memory Option named "size" with default 7: get returns the default while the option
 * is unset, putAll brings over the 3 set on another instance, and afterwards both instances
 * compare equal.
 */
package app.request;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.Option;
import org.junit.Test;

/** Unset options read their default; putAll copies the values set elsewhere. */
public class OptionsTest {
    private static final Option<Integer> SIZE = Option.memory("size", 7);

    @Test public void readsDefaultUntilSetAndCopiesWithPutAll() {
        Options options = new Options();
        assertEquals(Integer.valueOf(7), options.get(SIZE));
        Options other = new Options().set(SIZE, 3);
        options.putAll(other);
        assertEquals(Integer.valueOf(3), options.get(SIZE));
        assertEquals(other, options);
    }
}
