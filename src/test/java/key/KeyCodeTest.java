/*
 * Checks that KeyCode compares by its code. Equal codes give equal objects and equal hash codes,
 * compareCodes follows code equality, and toString reads "Key code: N". It also checks that the
 * thirteen named constants are all different.
 */
package key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class KeyCodeTest {
    @Test
    public void codesCompareByValue() {
        assertEquals(new KeyCode(KeyCode.ENTER), new KeyCode(KeyCode.ENTER));
        assertEquals(new KeyCode(5).hashCode(), new KeyCode(5).hashCode());
        assertNotEquals(new KeyCode(KeyCode.ENTER), new KeyCode(KeyCode.TAB));
        assertTrue(KeyCode.compareCodes(KeyCode.BACK, KeyCode.BACK));
        assertFalse(KeyCode.compareCodes(KeyCode.DPAD_UP, KeyCode.DPAD_DOWN));
        assertEquals("Key code: 66", new KeyCode(66).toString());

        long[] named = {KeyCode.BACK, KeyCode.DPAD_UP, KeyCode.DPAD_DOWN, KeyCode.DPAD_LEFT, KeyCode.DPAD_RIGHT,
                KeyCode.DPAD_CENTER, KeyCode.TAB, KeyCode.ENTER, KeyCode.ESCAPE, KeyCode.PAGE_UP, KeyCode.PAGE_DOWN,
                KeyCode.NUMPAD_ENTER, KeyCode.UNKNOWN};
        Set<KeyCode> distinct = new HashSet<>();
        for (long code : named) {
            distinct.add(new KeyCode(code));
        }
        // The set would hold fewer entries if two constants shared a value, because KeyCode
        // equality is by value.
        assertEquals(named.length, distinct.size());
    }
}
