/*
 * Stores the state of a suspended MainActivity.loadState call, together with a store slot. On
 * resume, invokeSuspend saves the value, sets the top bit of label and calls loadState again on
 * the activity.
 */
package com.rentevex.app;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public A0.I_2 store;
    public Object result;
    public int label;
    public final MainActivity activity;

    public LoadStateContinuation(MainActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The activity calls loadState with this frame, so the resumed value and the flagged label
        // are both available to it.
        return activity.loadState(this);
    }
}
