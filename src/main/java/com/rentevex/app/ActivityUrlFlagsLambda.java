package com.rentevex.app;

import kotlin.Unit;

// Re-invokes MainActivity.PrimaryButton with the captured arguments when recomposed.
public final class ActivityUrlFlagsLambda implements t1.e_2 {
    public final MainActivity activity;
    public final String url;
    public final P.o_2 state;
    public final boolean enabled;
    public final t1.a_2 callback;
    public final int flags;
    public final int extraFlags;
    /**
     * flags and extraFlags are distinct; only flags is changed before the call.
     */
    public ActivityUrlFlagsLambda(MainActivity activity, String url, P.o_2 state, boolean enabled, t1.a_2 callback, int flags, int extraFlags) {
        this.activity = activity;
        this.url = url;
        this.state = state;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    @Override
    public Object e(Object composer, Object marker) {
        D.o_2 target = (D.o_2) composer;
        ((Integer) marker).getClass();
        int token = MainActivity.STABILITY;
        // Only flags gets its lowest bit set, e.g. 8 becomes 9; extraFlags is passed as given.
        int updated = D.d_2.O(this.flags | 1);
        activity.PrimaryButton(url, state, enabled, callback, target, updated, extraFlags);
        return Unit.INSTANCE;
    }
}
