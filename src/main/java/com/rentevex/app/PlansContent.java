/*
 * Composes the plan list from a JSON array. It first draws a heading, plus an extension note when
 * subscribed is true. If the first plan has two or more periods, it then draws a period selector
 * and a traffic note. Next it loops over every plan and builds a bordered card. Each card shows
 * the plan title and a price, a details line with months, quota, devices and speed, and one
 * button. The price, months and days come from the plan's period whose "days" equals
 * activity.selectedDays. When no period matches, the card uses 30 days, 1 month and the plan's own
 * price_rub.
 */
package com.rentevex.app;

import D.o0_2;

import androidx.compose.foundation.BorderModifierNodeElement;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONObject;

/** Tariff section: period selector over the first plan's periods, then a card with a payment button per plan. */
public final class PlansContent implements Function2<Object, Object, Object> {
    public final boolean subscribed;
    public final JSONArray plans;
    public final MainActivity activity;
    /**
     * Picks the button for every card: PrimaryButton wired to a PayAction when true, otherwise
     * SecondaryButton wired to ActivityActionRunnable(5, activity).
     */
    public final boolean canPayInApp;

    public PlansContent(boolean subscribed, JSONArray plans, MainActivity activity, boolean canPayInApp) {
        this.subscribed = subscribed;
        this.plans = plans;
        this.activity = activity;
        this.canPayInApp = canPayInApp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            D.o_2 composer = (D.o_2) obj;
            // When the low two bits of the second argument equal 2 and composer.y() returns true,
            // composer.L() runs in place of the body, so no part of the section is emitted on that
            // pass.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                composer.L();
            } else {
                String heading = subscribed ? "Продлить или докупить" : "Тарифы";
                A.b0_2.b(heading, null, ThemeColors.ColorOffRing, w1.a_2.z(17), z0.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
                composer.Q(1995682136);
                if (subscribed) {
                    A.b0_2.b("Оплата прибавит срок и объём тарифа к текущей подписке.", null, ThemeColors.ColorText, w1.a_2.z(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                }
                composer.q(false);
                // optJSONObject returns null for an empty plans array or a non-object first entry,
                // which leaves periods null and skips the selector.
                JSONObject firstPlan = plans.optJSONObject(0);
                JSONArray periods;
                if (firstPlan != null) {
                    periods = firstPlan.optJSONArray("periods");
                } else {
                    periods = null;
                }
                composer.Q(1995692290);
                D.X_2 empty = D.k_2.a;
                // Only the first plan's periods feed the selector. A single period gives nothing
                // to choose from, so the selector and the traffic note appear only for two or more
                // periods.
                if (periods != null && periods.length() > 1) {
                    IntRange range = RangesKt.until(0, periods.length());
                    ArrayList periodList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                    IntIterator it = range.iterator();
                    while (it.hasNext()) {
                        periodList.add(periods.getJSONObject(it.nextInt()));
                    }
                    ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(periodList, 10));
                    Iterator it2 = periodList.iterator();
                    while (it2.hasNext()) {
                        JSONObject period = (JSONObject) it2.next();
                        // "months" defaults to 1 when absent. For example, months 1 with no
                        // discount gives "Месяц", and months 6 with discount 10 gives "6 мес.
                        // −10%". A discount of 0 or a missing discount adds no suffix.
                        int months = period.optInt("months", 1);
                        StringBuilder sb = new StringBuilder();
                        sb.append(months == 1 ? "Месяц" : months + " мес.");
                        sb.append(period.optInt("discount") > 0 ? " \u2212" + period.optInt("discount") + "%" : "");
                        labels.add(sb.toString());
                    }
                    Iterator it3 = periodList.iterator();
                    // This finds the index of the first period whose "days" equals selectedDays,
                    // or -1 if none does. For example, with days [30, 180, 365], a selectedDays of
                    // 180 gives 1. A missing "days" reads as 0.
                    int selectedIndex = 0;
                    while (true) {
                        if (it3.hasNext()) {
                            if (((JSONObject) it3.next()).optInt("days") == ((Number) activity.selectedDays.getValue()).intValue()) {
                                break;
                            } else {
                                selectedIndex++;
                            }
                        } else {
                            selectedIndex = -1;
                            break;
                        }
                    }
                    // No match, for example a selectedDays of 90, falls back to index 0, so the
                    // selector always highlights a real entry.
                    if (selectedIndex < 0) {
                        selectedIndex = 0;
                    }
                    composer.Q(-1633490746);
                    boolean changed = composer.h(activity) | composer.h(periodList);
                    Object onSelect = composer.H();
                    // A new SelectionCallback is built and cached with composer.Y only when the h
                    // checks report true or composer.H returns the D.k_2.a marker. Otherwise the
                    // cached object is reused.
                    if (changed || onSelect == empty) {
                        onSelect = new SelectionCallback(activity, periodList, 1);
                        composer.Y(onSelect);
                    }
                    Function1<Object, Object> callback = (Function1<Object, Object>) onSelect;
                    composer.q(false);
                    activity.PeriodSelector(labels, selectedIndex, callback, composer, 0);
                    A.b0_2.b("За полгода и год трафик начисляется каждые 30 дней, остаток не копится.", null, ThemeColors.ColorText, w1.a_2.z(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                }
                composer.q(false);
                // Every plan gets a card, including plans whose periods differ from the first
                // plan's. getJSONObject throws if an entry is not an object, and the catch below
                // rethrows that.
                int length = plans.length();
                for (int i = 0; i < length; i++) {
                    JSONObject plan = plans.getJSONObject(i);
                    JSONArray planPeriods = plan.optJSONArray("periods");
                    JSONObject selectedPeriod = null;
                    // A plan without a "periods" array keeps selectedPeriod null and falls back to
                    // the defaults below.
                    if (planPeriods != null) {
                        IntRange range = RangesKt.until(0, planPeriods.length());
                        ArrayList periodList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                        IntIterator it4 = range.iterator();
                        while (it4.hasNext()) {
                            periodList.add(planPeriods.getJSONObject(it4.nextInt()));
                        }
                        Iterator it5 = periodList.iterator();
                        while (it5.hasNext()) {
                            JSONObject candidate = (JSONObject) it5.next();
                            if (candidate.optInt("days") == ((Number) activity.selectedDays.getValue()).intValue()) {
                                selectedPeriod = candidate;
                                break;
                            }
                        }
                    }
                    // For a matched period, "months" is read with a default of 0, not 1. A period
                    // lacking it therefore gets months 0 and takes the "30 дней" branch of the
                    // details line.
                    int days = selectedPeriod != null ? selectedPeriod.optInt("days") : 30;
                    int months = selectedPeriod != null ? selectedPeriod.optInt("months") : 1;
                    // With no matching period, plan.getInt("price_rub") throws if the plan has no
                    // such number.
                    int price = selectedPeriod != null ? selectedPeriod.optInt("price_rub") : plan.getInt("price_rub");
                    P.l_2 baseModifier = P.l_2.a;
                    P.o_2 fullWidth = androidx.compose.foundation.layout.b_2.b(baseModifier, 1.0F);
                    float radius = 14;
                    P.o_2 clipped = a.a_2.p(fullWidth, t.e_2.a(radius));
                    long borderColor = ThemeColors.ColorSecondary;
                    t.d_2 shape = t.e_2.a(radius);
                    W.Q_2 brush = new W.Q_2(borderColor);
                    P.o_2 cardModifier = androidx.compose.foundation.layout.a_2.c(clipped.c(new BorderModifierNodeElement(1, brush, shape)),
                            radius);
                    // The column's node is emitted in a fixed order: S, then l(constructor) when
                    // composer.M is true or b0 otherwise, then the measure policy, locals, key and
                    // modifier through D.d_2.L. The composer.q(true) at the end of the loop body
                    // pairs with it.
                    r.s_2 columnMeasure = r.q_2.a(new r.f_2(8), P.b_2.o, composer, 6);
                    int columnKey = composer.N_3;
                    o0_2 columnLocals = composer.m();
                    P.o_2 columnModifier = P.a_2.c(composer, cardModifier);
                    l0.l_2 constructor = l0.g_2.b;
                    composer.S();
                    if (composer.M) {
                        composer.l(constructor);
                    } else {
                        composer.b0();
                    }
                    l0.f_2 setMeasurePolicy = l0.g_2.e;
                    D.d_2.L(composer, columnMeasure, setMeasurePolicy);
                    l0.f_2 setLocals = l0.g_2.d;
                    D.d_2.L(composer, columnLocals, setLocals);
                    l0.f_2 setKey = l0.g_2.f;
                    // The key is written only when composer.M is true or the value from composer.H
                    // differs from columnKey.
                    if (composer.M || !Intrinsics.areEqual(composer.H(), columnKey)) {
                        A0.u_2.h(columnKey, composer, columnKey, setKey);
                    }
                    l0.f_2 setModifier = l0.g_2.c;
                    D.d_2.L(composer, columnModifier, setModifier);
                    // The row follows the same emission sequence as the column. Its
                    // composer.q(true) comes right after the price text, so the details line and
                    // the button sit inside the column, below the row.
                    r.I_2 rowMeasure = r.H_2.a(r.j_2.a, P.b_2.n, composer, 48);
                    int rowKey = composer.N_3;
                    o0_2 rowLocals = composer.m();
                    P.o_2 rowModifier = P.a_2.c(composer, baseModifier);
                    composer.S();
                    if (composer.M) {
                        composer.l(constructor);
                    } else {
                        composer.b0();
                    }
                    D.d_2.L(composer, rowMeasure, setMeasurePolicy);
                    D.d_2.L(composer, rowLocals, setLocals);
                    if (composer.M || !Intrinsics.areEqual(composer.H(), rowKey)) {
                        A0.u_2.h(rowKey, composer, rowKey, setKey);
                    }
                    D.d_2.L(composer, rowModifier, setModifier);
                    String planTitle = plan.getString("title");
                    Intrinsics.checkNotNullExpressionValue(planTitle, "getString(...)");
                    A.b0_2.b(planTitle, null, ThemeColors.ColorOffRing, 0L, z0.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
                    r.c_2.a(composer, r.J_2.a());
                    // The price is the integer followed by the ruble sign, for example 990 gives
                    // "990 ₽".
                    String priceText = price + " \u20bd";
                    long priceColor = W.J_2.c(4294948167L);
                    A.b0_2.b(priceText, null, priceColor, w1.a_2.z(18), z0.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
                    composer.q(true);
                    // Integer division gives the monthly figure: price 5000 over 6 months shows "≈
                    // 833 ₽ в месяц · 6 мес. · ". The "quota_gb" value is required and throws if
                    // missing, while devices and speed_mbps default to 0.
                    A.b0_2.b((months > 1
                            ? "\u2248 " + price / months + " \u20bd в месяц \u00b7 " + months + " мес. \u00b7 "
                            : "30 дней \u00b7 ")
                            + plan.getInt("quota_gb")
                            + " ГБ в месяц \u00b7 "
                            + plan.optInt("devices") + " устр. \u00b7 до "
                            + plan.optInt("speed_mbps") + " Мбит/с", null, ThemeColors.ColorText, w1.a_2.z(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                    if (canPayInApp) {
                        composer.Q(-72448136);
                        // The button is disabled while MainActivity.isBusy reports true for the
                        // activity.
                        boolean enabled = !MainActivity.isBusy(activity);
                        composer.Q(-1746271574);
                        boolean payChanged = composer.h(activity) | composer.h(plan) | composer.d(days);
                        Object payAction = composer.H();
                        if (payChanged || payAction == empty) {
                            // PayAction gets this card's plan and the days resolved above, which
                            // is 30 when no period matched selectedDays.
                            payAction = new PayAction(activity, plan, days);
                            composer.Y(payAction);
                        }
                        Function0<?> onPay = (Function0<?>) payAction;
                        composer.q(false);
                        activity.PrimaryButton("Оплатить картой или СБП", null, enabled, onPay, composer, 6, 2);
                        composer.q(false);
                    } else {
                        composer.Q(-72233585);
                        composer.Q(5004770);
                        boolean siteChanged = composer.h(activity);
                        Object siteAction = composer.H();
                        if (siteChanged || siteAction == empty) {
                            siteAction = new ActivityActionRunnable(5, activity);
                            composer.Y(siteAction);
                        }
                        Function0<?> onOpenSite = (Function0<?>) siteAction;
                        composer.q(false);
                        activity.SecondaryButton("Оплатить на сайте", null, onOpenSite, composer, 6);
                        composer.q(false);
                    }
                    composer.q(true);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T has no effect at runtime, so the original throwable is thrown as is. The
     * RuntimeException return type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
