package com.rentevex.app;

import kotlin.Unit;

// Re-invokes MainActivity.SecondaryButton with the captured arguments when recomposed.
public final class ActivityUrlLambda implements t1.e_2 {
    public final MainActivity activity;
    public final String url;
    public final P.o_2 state;
    public final t1.a_2 callback;
    public final int flags;
    public ActivityUrlLambda(MainActivity activity, String url, P.o_2 state, t1.a_2 callback, int flags) {
        this.activity = activity;
        this.url = url;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }
    @Override
    public Object e(Object composer, Object marker) {
        D.o_2 target = (D.o_2) composer;
        ((Integer) marker).getClass();
        int token = MainActivity.STABILITY;
        // Example: flags 6 becomes 7 before D.d_2.O; url, state and callback go through as
        // captured.
        int updated = D.d_2.O(flags | 1);
        activity.SecondaryButton(url, state, callback, target, updated);
        return Unit.INSTANCE;
    }
}
