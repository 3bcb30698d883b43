/*
 * AccountLoginAction is the email panel's click handler. Each invoke passes a new EmailCodeSender,
 * built from the activity and the three state holders with a null last argument, to
 * activity.launchTask, then returns Unit.
 */
package com.rentevex.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountLoginAction implements Function0<Object> {
    public final MainActivity activity;
    public final D.d0_2 codeRequested;
    public final D.d0_2 email;
    public final D.d0_2 code;

    public AccountLoginAction(MainActivity activity, D.d0_2 codeRequested, D.d0_2 email, D.d0_2 code) {
        this.activity = activity;
        this.codeRequested = codeRequested;
        this.email = email;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        activity.launchTask(new EmailCodeSender(activity, codeRequested, email, code, null));
        return Unit.INSTANCE;
    }
}
