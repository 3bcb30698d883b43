/*
 * Stores the state of a suspended MainActivity.refresh call. On resume, invokeSuspend saves the
 * value, sets the top bit of label and calls refresh again with this frame.
 */
package com.rentevex.app;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainActivity activity;

    public RefreshContinuation(MainActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainActivity.refresh(activity, this);
    }
}
