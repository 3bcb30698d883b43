/*
 * Adds pre-key and key event hooks to l0.j_2, each returning a boolean.
 */
package key;

import android.view.KeyEvent;

import l0.j_2;

public interface KeyEventHandler extends j_2 {
  boolean onPreKeyEvent(KeyEvent event);

  boolean onKeyEvent(KeyEvent event);
}
