/*
 * Checks that KeyEventHandlerImpl answers false when no callbacks are set. Otherwise it passes
 * each event, wrapped in a KeyEventWrapper, to preKeyCallback or keyCallback and returns that
 * callback's answer.
 */
package key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyEventHandlerImplTest {
    @Test
    public void handsEventsToItsCallbacksAndReturnsTheirAnswer() {
        KeyEventHandlerImpl handler = new KeyEventHandlerImpl();
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        assertFalse(handler.onPreKeyEvent(event));
        assertFalse(handler.onKeyEvent(event));

        List<Object> seen = new ArrayList<>();
        handler.preKeyCallback = wrapper -> {
            seen.add(wrapper);
            return true;
        };
        handler.keyCallback = wrapper -> {
            seen.add(wrapper);
            return false;
        };
        assertTrue(handler.onPreKeyEvent(event));
        assertFalse(handler.onKeyEvent(event));
        assertEquals(2, seen.size());
        // The wrapper holds the very same native event. A fresh wrapper of that event equals the
        // one passed, so wrappers compare by their event.
        assertSame(event, ((KeyEventWrapper) seen.get(0)).nativeKeyEvent);
        assertEquals(new KeyEventWrapper(event), seen.get(1));
    }
}
