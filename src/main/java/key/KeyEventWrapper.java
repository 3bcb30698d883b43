/*
 * Wraps an Android KeyEvent so that the key callbacks receive it as a value compared by its event.
 */
package key;

import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class KeyEventWrapper {
  public final KeyEvent nativeKeyEvent;

  public KeyEventWrapper(KeyEvent nativeKeyEvent) {
    this.nativeKeyEvent = nativeKeyEvent;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof KeyEventWrapper
            && Intrinsics.areEqual(nativeKeyEvent, ((KeyEventWrapper) other).nativeKeyEvent);
  }

  @Override
  public int hashCode() {
    // Unlike equals, which goes through Intrinsics.areEqual and accepts null, this calls a method
    // on nativeKeyEvent, so it needs a non-null event.
    return nativeKeyEvent.hashCode();
  }

  @Override
  public String toString() {
    return "KeyEvent(nativeKeyEvent=" + nativeKeyEvent + ")";
  }
}
