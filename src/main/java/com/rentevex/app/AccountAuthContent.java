/*
 * AccountAuthContent draws one of three sign-in panels, chosen by the integer held in step, and
 * then always draws the shared activity.authFooter. Step 0 shows a notice and a create button that
 * runs ActivityActionRunnable(4, activity). Step 1 shows an account-number field and a button
 * bound to ConnectToggleAction. Any other step shows an email field, a code field once
 * codeRequested holds true, and a button bound to AccountLoginAction. Click and input handlers are
 * stored through composer2.Y and read back through composer2.H, so later invocations reuse them
 * instead of allocating new ones.
 */
package com.rentevex.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class AccountAuthContent implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Its integer value picks the panel: 0, 1, or anything else for the email panel.
     */
    public final D.d0_2 step;
    public final D.d0_2 accountNumber;
    public final D.d0_2 email;
    /**
     * Holds a Boolean that, when true, adds the code field and switches the email panel's button
     * label.
     */
    public final D.d0_2 codeRequested;
    public final D.d0_2 code;

    public AccountAuthContent(MainActivity activity, D.d0_2 step, D.d0_2 accountNumber, D.d0_2 email, D.d0_2 codeRequested, D.d0_2 code) {
        this.activity = activity;
        this.step = step;
        this.accountNumber = accountNumber;
        this.email = email;
        this.codeRequested = codeRequested;
        this.code = code;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        D.o_2 composer2 = (D.o_2) composer;
        // The whole body is skipped in favour of composer2.L() only when the low two bits of
        // changed equal 2 and composer2.y() returns true; for example changed = 6 gives 6 & 3 = 2,
        // while changed = 3 gives 3.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.y()) {
            composer2.L();
        } else {
            MainActivity activity = this.activity;
            // The value is cast through Number, so values such as 2 or -1 both fall into the email
            // branch.
            int stepIndex = ((Number) step.getValue()).intValue();
            // D.k_2.a is the sentinel that composer2.H() returns when nothing has been stored yet,
            // and each handler below is compared against it.
            D.X_2 empty = D.k_2.a;
            if (stepIndex != 0) {
                if (stepIndex != 1) {
                    composer2.Q(2087733068);
                    D.d0_2 email = this.email;
                    String value = (String) email.getValue();
                    composer2.Q(5004770);
                    Object rememberedValue = composer2.H();
                    // The email handler depends only on the email holder, so it is built once with
                    // tag 2 and reused from then on.
                    if (rememberedValue == empty) {
                        rememberedValue = new ValueChangeAction(email, 2);
                        composer2.Y(rememberedValue);
                    }
                    Function1<Object, Object> onValueChange = (Function1<Object, Object>) rememberedValue;
                    composer2.q(false);
                    activity.inputField(value, onValueChange, "\u041f\u043e\u0447\u0442\u0430", 6, composer2, 3504);
                    composer2.Q(-2010860926);
                    D.d0_2 codeRequested = this.codeRequested;
                    boolean booleanValue = (Boolean) codeRequested.getValue();
                    D.d0_2 code = this.code;
                    // The code field is drawn only after codeRequested turns true, and its handler
                    // uses tag 3 on the code holder.
                    if (booleanValue) {
                        String codeValue = (String) code.getValue();
                        composer2.Q(5004770);
                        Object rememberedCode = composer2.H();
                        if (rememberedCode == empty) {
                            rememberedCode = new ValueChangeAction(code, 3);
                            composer2.Y(rememberedCode);
                        }
                        Function1<Object, Object> onCodeChange = (Function1<Object, Object>) rememberedCode;
                        composer2.q(false);
                        activity.inputField(codeValue, onCodeChange, "\u041a\u043e\u0434 \u0438\u0437 \u043f\u0438\u0441\u044c\u043c\u0430", 3, composer2,
                                3504);
                    }
                    composer2.q(false);
                    // codeRequested is read again here, so the label always matches the field set
                    // drawn above.
                    String buttonText = ((Boolean) codeRequested.getValue()).booleanValue() ? "\u0412\u043e\u0439\u0442\u0438"
                            : "\u041f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u043a\u043e\u0434";
                    // The button is enabled only when the activity is not busy and the email is
                    // not blank; a whitespace-only email counts as blank, and the code value takes
                    // no part in this check.
                    boolean enabled = !MainActivity.isBusy(activity) && !StringsKt.isBlank((String) email.getValue());
                    composer2.Q(-1224400529);
                    boolean activityChanged = composer2.h(activity);
                    Object rememberedLogin = composer2.H();
                    // The login handler is rebuilt when composer2.h(activity) returns true or
                    // nothing is stored, because it captures the activity.
                    if (activityChanged || rememberedLogin == empty) {
                        rememberedLogin = new AccountLoginAction(activity, codeRequested, email, code);
                        composer2.Y(rememberedLogin);
                    }
                    Function0<?> onClick = (Function0<?>) rememberedLogin;
                    composer2.q(false);
                    activity.PrimaryButton(buttonText, null, enabled, onClick, composer2, 0, 2);
                    composer2.q(false);
                } else {
                    composer2.Q(2087394114);
                    D.d0_2 accountNumber = this.accountNumber;
                    String value = (String) accountNumber.getValue();
                    composer2.Q(5004770);
                    Object rememberedValue = composer2.H();
                    if (rememberedValue == empty) {
                        rememberedValue = new ValueChangeAction(accountNumber, 1);
                        composer2.Y(rememberedValue);
                    }
                    Function1<Object, Object> onValueChange = (Function1<Object, Object>) rememberedValue;
                    composer2.q(false);
                    activity.inputField(value, onValueChange, "\u041d\u043e\u043c\u0435\u0440 \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430", 3,
                            composer2, 3504);
                    // An account number of "  " is blank under isBlank, so the button stays
                    // disabled until real characters are entered.
                    boolean enabled = !MainActivity.isBusy(activity) && !StringsKt.isBlank((String) accountNumber.getValue());
                    composer2.Q(-1633490746);
                    boolean changed2 = composer2.h(activity);
                    Object rememberedAction = composer2.H();
                    if (changed2 || rememberedAction == empty) {
                        // ConnectToggleAction receives the accountNumber holder itself, not its
                        // current text, so it reads whatever value the holder has when clicked.
                        rememberedAction = new ConnectToggleAction(activity, accountNumber, 2);
                        composer2.Y(rememberedAction);
                    }
                    Function0<?> onClick = (Function0<?>) rememberedAction;
                    composer2.q(false);
                    activity.PrimaryButton("\u0412\u043e\u0439\u0442\u0438", null, enabled, onClick, composer2, 6, 2);
                    composer2.q(false);
                }
            } else {
                composer2.Q(2086992881);
                A.b0_2.b("\u041d\u043e\u043c\u0435\u0440 \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430 \u0438 \u0435\u0441\u0442\u044c \u0432\u0430\u0448 \u043b\u043e\u0433\u0438\u043d. \u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u0435 \u0435\u0433\u043e \u2014 \u0432\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u043d\u0435\u043b\u044c\u0437\u044f, \u0442\u043e\u043b\u044c\u043a\u043e \u043f\u0440\u0438\u0432\u044f\u0437\u0430\u0442\u044c \u043f\u043e\u0447\u0442\u0443 \u0437\u0430\u0440\u0430\u043d\u0435\u0435.",
                        null, ThemeColors.ColorOffRing, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 131066);
                // The create button depends only on the busy flag; no field needs input first.
                boolean enabled = !MainActivity.isBusy(activity);
                composer2.Q(5004770);
                boolean activityChanged = composer2.h(activity);
                Object rememberedCreate = composer2.H();
                if (activityChanged || rememberedCreate == empty) {
                    rememberedCreate = new ActivityActionRunnable(4, activity);
                    composer2.Y(rememberedCreate);
                }
                Function0<?> onClick = (Function0<?>) rememberedCreate;
                composer2.q(false);
                activity.PrimaryButton("\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u0430\u043a\u043a\u0430\u0443\u043d\u0442", null, enabled,
                        onClick, composer2, 6, 2);
                composer2.q(false);
            }
            // authFooter runs after every branch but not on the skipped path.
            activity.authFooter(0, composer2);
        }
        return Unit.INSTANCE;
    }
}
