package key;

import P.n_2;

import android.view.KeyEvent;

public final class KeyEventHandlerImpl extends n_2 implements KeyEventHandler {
  public t1.c_2 preKeyCallback;
  public t1.c_2 keyCallback;

  @Override
  public boolean onPreKeyEvent(KeyEvent event) {
    // Read once, so the null check and the call use the same callback.
    t1.c_2 callback = preKeyCallback;
    // The callback must return a Boolean; a null result throws NullPointerException on unboxing.
    return callback != null && (Boolean) callback.f(new KeyEventWrapper(event));
  }

  @Override
  public boolean onKeyEvent(KeyEvent event) {
    t1.c_2 callback = keyCallback;
    return callback != null && (Boolean) callback.f(new KeyEventWrapper(event));
  }
}
