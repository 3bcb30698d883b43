package com.rentevex.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes MainActivity.SecondaryButton with the captured arguments when recomposed.
public final class ActivityUrlLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final String text;
    public final P.o_2 modifier;
    public final Function0<?> callback;
    public final int flags;
    public ActivityUrlLambda(MainActivity activity, String text, P.o_2 modifier, Function0<?> callback, int flags) {
        this.activity = activity;
        this.text = text;
        this.modifier = modifier;
        this.callback = callback;
        this.flags = flags;
    }
    @Override
    public Object invoke(Object composer, Object marker) {
        D.o_2 target = (D.o_2) composer;
        // Example: flags 6 becomes 7 before D.d_2.O; text, modifier and callback go through as
        // captured.
        int updated = D.d_2.O(flags | 1);
        activity.SecondaryButton(text, modifier, callback, target, updated);
        return Unit.INSTANCE;
    }
}
