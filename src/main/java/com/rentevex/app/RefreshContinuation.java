package com.rentevex.app;

public final class RefreshContinuation extends n1.c_2 {
    public Object result;
    public int label;
    public final MainActivity activity;

    public RefreshContinuation(MainActivity activity, n1.c_2 completion) {
        super(completion);
        this.activity = activity;
    }

    /**
     * The sign bit marks resumption so refresh continues from the stored label rather than
     * starting over.
     */
    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainActivity.refresh(activity, this);
    }
}
