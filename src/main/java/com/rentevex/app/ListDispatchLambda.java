package com.rentevex.app;

import java.util.List;

import kotlin.Unit;

// Re-invokes MainActivity.PeriodSelector with the captured arguments when recomposed.
public final class ListDispatchLambda implements t1.e_2 {
    /**
     * All five values are captured once here and passed unchanged on every later call to e.
     */
    public final MainActivity activity;
    public final List items;
    public final int position;
    public final t1.c_2 callback;
    public final int flags;
    public ListDispatchLambda(MainActivity activity, List items, int position, t1.c_2 callback, int flags) {
        this.activity = activity;
        this.items = items;
        this.position = position;
        this.callback = callback;
        this.flags = flags;
    }
    @Override
    public Object e(Object composer, Object marker) {
        D.o_2 target = (D.o_2) composer;
        ((Integer) marker).intValue();
        int token = MainActivity.STABILITY;
        // Sets the lowest bit before passing through D.d_2.O; e.g. flags 4 becomes 5.
        int updated = D.d_2.O(flags | 1);
        activity.PeriodSelector(items, position, callback, target, updated);
        return Unit.INSTANCE;
    }
}
