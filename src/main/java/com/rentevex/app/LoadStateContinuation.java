package com.rentevex.app;

public final class LoadStateContinuation extends n1.c_2 {
    public A0.I_2 store;
    public Object result;
    public int label;
    public final MainActivity activity;

    public LoadStateContinuation(MainActivity activity, n1.c_2 completion) {
        super(completion);
        this.activity = activity;
    }

    /**
     * Setting the sign bit marks this continuation as resumed, so loadState reuses it instead of
     * wrapping a new one.
     */
    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return activity.loadState(this);
    }
}
