/*
 * Lets the composer run MainActivity.statusContent again with the enabled flag and the int
 * captured at construction, then returns Unit.
 */
package com.rentevex.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes MainActivity.statusContent with the captured arguments when recomposed.
public final class ActivityModeLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final MainActivity activity;
    public final boolean enabled;
    public final int value;
    public ActivityModeLambda(MainActivity activity, boolean enabled, int value, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.enabled = enabled;
        this.value = value;
    }
    @Override
    public Object invoke(Object composer, Object marker) {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        int updated = this.value;
        boolean flag = this.enabled;
        MainActivity activity = this.activity;
        // Only the first argument is used, and it must be a D.o_2; marker is ignored.
        D.o_2 target = (D.o_2) composer;
        // Both branches make the same call, so mode does not change the outcome; the int is ORed
        // with 1 before D.d_2.O, so 4 becomes 5.
        switch (mode) {
        case 0:
            activity.statusContent(flag, target, D.d_2.O(updated | 1));
            break;
        default:
            activity.statusContent(flag, target, D.d_2.O(updated | 1));
            break;
        }
        return result;
    }
}
