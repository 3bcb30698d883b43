/*
 * Lets the composer rerun MainActivity.PrimaryButton with the text, modifier, enabled flag,
 * callback and two flag ints captured at construction.
 */
package com.rentevex.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes MainActivity.PrimaryButton with the captured arguments when recomposed.
public final class ActivityUrlFlagsLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final String text;
    public final P.o_2 modifier;
    public final boolean enabled;
    public final Function0<?> callback;
    public final int flags;
    public final int extraFlags;
    public ActivityUrlFlagsLambda(MainActivity activity, String text, P.o_2 modifier, boolean enabled, Function0<?> callback, int flags, int extraFlags) {
        this.activity = activity;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    @Override
    public Object invoke(Object composer, Object marker) {
        // marker is unused, and the first argument must be a D.o_2.
        D.o_2 target = (D.o_2) composer;
        // Only flags gets bit 0 set before D.d_2.O, so 8 becomes 9; extraFlags goes to
        // PrimaryButton unchanged as its last argument.
        int updated = D.d_2.O(this.flags | 1);
        activity.PrimaryButton(text, modifier, enabled, callback, target, updated, extraFlags);
        return Unit.INSTANCE;
    }
}
