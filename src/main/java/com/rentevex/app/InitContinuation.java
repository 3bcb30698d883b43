/*
 * Stores the state of a suspended MainActivity.initialize call. On resume, invokeSuspend saves the
 * value, sets the top bit of label and calls initialize again with this frame.
 */
package com.rentevex.app;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainActivity activity;

    public InitContinuation(MainActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainActivity.initialize(activity, this);
    }
}
