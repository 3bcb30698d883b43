/*
 * Forwards Android key events to two optional callbacks, one per hook, wrapping each event in a
 * KeyEventWrapper.
 */
package key;

import P.n_2;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventHandlerImpl extends n_2 implements KeyEventHandler {
  public Function1<Object, Object> preKeyCallback;
  public Function1<Object, Object> keyCallback;

  @Override
  public boolean onPreKeyEvent(KeyEvent event) {
    Function1<Object, Object> callback = preKeyCallback;
    // A null callback yields false; otherwise the result is unboxed as Boolean, so the callback
    // must return a non-null Boolean.
    return callback != null && (Boolean) callback.invoke(new KeyEventWrapper(event));
  }

  @Override
  public boolean onKeyEvent(KeyEvent event) {
    Function1<Object, Object> callback = keyCallback;
    return callback != null && (Boolean) callback.invoke(new KeyEventWrapper(event));
  }
}
