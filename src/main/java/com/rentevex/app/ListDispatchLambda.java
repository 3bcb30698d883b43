/*
 * Lets the composer rerun MainActivity.PeriodSelector with the list, position, callback and flags
 * captured at construction, then returns Unit.
 */
package com.rentevex.app;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes MainActivity.PeriodSelector with the captured arguments when recomposed.
public final class ListDispatchLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * items is a raw List; the constructor keeps the reference it is given, and invoke passes that
     * same reference on.
     */
    public final List items;
    public final int position;
    public final Function1<Object, Object> callback;
    public final int flags;
    public ListDispatchLambda(MainActivity activity, List items, int position, Function1<Object, Object> callback, int flags) {
        this.activity = activity;
        this.items = items;
        this.position = position;
        this.callback = callback;
        this.flags = flags;
    }
    @Override
    public Object invoke(Object composer, Object marker) {
        D.o_2 target = (D.o_2) composer;
        // flags is ORed with 1 before D.d_2.O, so 0 becomes 1 and 1 stays 1.
        int updated = D.d_2.O(flags | 1);
        activity.PeriodSelector(items, position, callback, target, updated);
        return Unit.INSTANCE;
    }
}
