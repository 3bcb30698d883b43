/*
 * Composes one of three things, chosen by the integer tag given at construction. Tag 0 treats
 * payload as the MainActivity and emits a root box holding the screen that matches its current
 * screenState. Tag 1 builds a color scheme from the accent and theme colors and passes it to
 * A.v_2.a. It passes along a new ScreenContent with tag 0 for the same activity, so the themed
 * root reuses this class. Any other tag draws payload as plain text. Each tag first performs the
 * same skip check on the second argument.
 */
package com.rentevex.app;

import D.o0_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Tag 0 shows the screen for the current state, tag 1 wraps tag 0 in the app theme, any other tag shows the payload as text. */
public final class ScreenContent implements Function2<Object, Object, Object> {
    public final int screen;
    /**
     * For tags 0 and 1 the payload must be a MainActivity, and for any other tag it must be a
     * String. Any other type fails with ClassCastException at the cast.
     */
    public final Object payload;

    public ScreenContent(int screen, Object payload) {
        this.screen = screen;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (screen) {
            case 0: {
                D.o_2 composer = (D.o_2) obj;
                // When the low two bits of the second argument equal 2 and composer.y() returns
                // true, composer.L() runs and the screen is not emitted again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.L();
                } else {
                    P.o_2 rootModifier = P.a_2.a(P.a_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.b,
                            ThemeColors.ColorSurface, W.J_2.a_3), new r.T_2(3, 1)), new r.T_2(3, 0));
                    MainActivity mainActivity = (MainActivity) payload;
                    j0.s_2 boxMeasure = r.m_2.d(P.b_2.d, false);
                    // The box node is emitted in a fixed order: S, then l(constructor) when
                    // composer.M is true or b0 otherwise, then the measure policy, locals, key and
                    // modifier. composer.q(true) after the state branch pairs with it.
                    int key = composer.N_3;
                    o0_2 locals = composer.m();
                    P.o_2 modifier = P.a_2.c(composer, rootModifier);
                    l0.l_2 constructor = l0.g_2.b;
                    composer.S();
                    if (composer.M) {
                        composer.l(constructor);
                    } else {
                        composer.b0();
                    }
                    D.d_2.L(composer, boxMeasure, l0.g_2.e);
                    D.d_2.L(composer, locals, l0.g_2.d);
                    l0.f_2 setKey = l0.g_2.f;
                    if (composer.M || !Intrinsics.areEqual(composer.H(), key)) {
                        A0.u_2.h(key, composer, key, setKey);
                    }
                    D.d_2.L(composer, modifier, l0.g_2.c);
                    // screenState is read inside the box, so whatever each branch emits becomes
                    // the box's content. Each branch wraps its screen call in its own Q/q(false)
                    // pair with a distinct key.
                    ScreenState state = (ScreenState) mainActivity.screenState.getValue();
                    if (Intrinsics.areEqual(state, LoadingState.INSTANCE)) {
                        composer.Q(-1996627549);
                        mainActivity.LoadingScreen(6, composer);
                        composer.q(false);
                    } else if (Intrinsics.areEqual(state, LoginState.INSTANCE)) {
                        composer.Q(-1996624829);
                        mainActivity.LoginScreen(0, composer);
                        composer.q(false);
                    } else if (state instanceof ErrorState) {
                        composer.Q(-1996622964);
                        // ErrorState is matched by type rather than by singleton, because it
                        // carries the message passed to ErrorScreen.
                        mainActivity.ErrorScreen(((ErrorState) state).message, composer, 0);
                        composer.q(false);
                    } else {
                        // Any state other than the four known ones closes its group and then
                        // throws NoWhenBranchMatchedException, before the box's q(true) is
                        // reached.
                        if (!Intrinsics.areEqual(state, ReadyState.INSTANCE)) {
                            composer.Q(-1996629400);
                            composer.q(false);
                            throw new NoWhenBranchMatchedException();
                        }
                        composer.Q(-1996620990);
                        mainActivity.MainScreen(0, composer);
                        composer.q(false);
                    }
                    composer.q(true);
                }
                return unit;
            }
            case 1: {
                D.o_2 composer = (D.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.L();
                } else {
                    // The same accent value fills two argument positions of A.l_2. ColorSurface
                    // and ColorCard take two further positions, and the rest come from C.a_2.
                    long accent = W.J_2.c(4294937149L);
                    long background = ThemeColors.ColorSurface;
                    long surface = ThemeColors.ColorCard;
                    // The tag 0 ScreenContent is created with the same payload cast to
                    // MainActivity and keyed 1277005756 through L.f_2.b.
                    A.v_2.a(new A.l_2(accent, C.a_2.i, C.a_2.s, C.a_2.j, C.a_2.d, C.a_2.u, C.a_2.k, C.a_2.v, C.a_2.l, C.a_2.E, C.a_2.o, C.a_2.F, C.a_2.p, background, C.a_2.f, surface, C.a_2.m, C.a_2.D, C.a_2.n, accent, C.a_2.e, C.a_2.c, C.a_2.a, C.a_2.g, C.a_2.b, C.a_2.h, C.a_2.q, C.a_2.r, C.a_2.t, C.a_2.w, C.a_2.C_3, C.a_2.x, C.a_2.y, C.a_2.z, C.a_2.A, C.a_2.B), null, null, L.f_2.b(1277005756, new ScreenContent(0, (MainActivity) payload), composer), composer, 3072);
                }
                return unit;
            }
            default: {
                D.o_2 composer = (D.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.L();
                } else {
                    A.b0_2.b((String) payload, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            }
        }
    }
}
