package com.rentevex.app;

public final class InitContinuation extends n1.c_2 {
    public Object result;
    public int label;
    public final MainActivity activity;

    public InitContinuation(MainActivity activity, n1.c_2 completion) {
        super(completion);
        this.activity = activity;
    }

    /**
     * The sign bit flags a resumption so initialize continues from the saved label.
     */
    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainActivity.initialize(activity, this);
    }
}
