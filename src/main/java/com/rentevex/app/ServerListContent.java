/*
 * Composes the server picker from a JSON array of servers. It draws a label, then one row per
 * server with a colored dot and the server name. A row counts as selected when its "id" equals
 * serverState's value, or defaultServerId while that value is null. Clicking a row runs a
 * ServerSelectAction, which saves the id and updates serverState. When isDisconnected is false, a
 * hint about disconnecting is drawn after the list.
 */
package com.rentevex.app;

import D.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/** Server rows with a selection dot; rows are clickable only while {@code isDisconnected} is true. */
public final class ServerListContent implements Function2<Object, Object, Object> {
    public final JSONArray servers;
    public final String defaultServerId;
    public final boolean isDisconnected;
    public final MainActivity activity;
    /**
     * Holds the chosen server id, or null until one is chosen, and is shared with every
     * ServerSelectAction built here.
     */
    public final D.d0_2 serverState;

    public ServerListContent(JSONArray servers, String defaultServerId, boolean isDisconnected, MainActivity activity, D.d0_2 serverState) {
        this.servers = servers;
        this.defaultServerId = defaultServerId;
        this.isDisconnected = isDisconnected;
        this.activity = activity;
        this.serverState = serverState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            D.o_2 composer = (D.o_2) obj;
            // When the low two bits of the second argument equal 2 and composer.y() returns true,
            // composer.L() runs and the list is not emitted again.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                composer.L();
            } else {
                A.b0_2.b("Сервер", null, ThemeColors.ColorText, w1.a_2.z(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                composer.Q(-1636615959);
                int length = servers.length();
                for (int i = 0; i < length; i++) {
                    JSONObject server = servers.getJSONObject(i);
                    // getString throws if a server has no "id", and the catch rethrows that.
                    String serverId = server.getString("id");
                    // serverState is read for every row, so all rows compare against the same
                    // current id. A null value falls back to defaultServerId, so the default shows
                    // as selected before any pick is made.
                    String selectedId = (String) serverState.getValue();
                    if (selectedId == null) {
                        selectedId = defaultServerId;
                    }
                    boolean isSelected = Intrinsics.areEqual(serverId, selectedId);
                    P.o_2 fullWidth = androidx.compose.foundation.layout.b_2.b(P.l_2.a, 1.0F);
                    float radius = 12;
                    P.o_2 clipped = a.a_2.p(fullWidth, t.e_2.a(radius));
                    // Only the selected row gets the tinted background; every other row uses
                    // W.t_2.f.
                    long rowColor = isSelected ? W.J_2.b(587172413) : W.t_2.f;
                    C0.m_2 rectangle = W.J_2.a_3;
                    P.o_2 withBackground = androidx.compose.foundation.a_2.b(clipped, rowColor, rectangle);
                    composer.Q(-1746271574);
                    // A new ServerSelectAction is built and cached only when the h or f checks
                    // report true or the cached value is the D.k_2.a marker. serverId is among the
                    // checked values, so each row keeps its own action.
                    boolean changed = composer.h(activity) | composer.f(serverId);
                    Object onClick = composer.H();
                    if (changed || onClick == D.k_2.a) {
                        onClick = new ServerSelectAction(activity, serverId, serverState);
                        composer.Y(onClick);
                    }
                    Function0<?> selectAction = (Function0<?>) onClick;
                    composer.q(false);
                    // isDisconnected and the row's ServerSelectAction are passed together to
                    // androidx.compose.foundation.a_2.d, and the 12 radius is reused in the outer
                    // a_2.c call.
                    P.o_2 rowModifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.a_2.d(withBackground, isDisconnected,
                            null, selectAction, 6), radius);
                    r.I_2 rowMeasure = r.H_2.a(r.j_2.a, P.b_2.n, composer, 48);
                    // The row node follows the same emission order as elsewhere: S, then l or b0,
                    // then the measure policy, locals, key and modifier. composer.q(true) after
                    // the name text pairs with it.
                    int key = composer.N_3;
                    o0_2 locals = composer.m();
                    P.o_2 modifier = P.a_2.c(composer, rowModifier);
                    l0.l_2 constructor = l0.g_2.b;
                    composer.S();
                    if (composer.M) {
                        composer.l(constructor);
                    } else {
                        composer.b0();
                    }
                    D.d_2.L(composer, rowMeasure, l0.g_2.e);
                    D.d_2.L(composer, locals, l0.g_2.d);
                    l0.f_2 setKey = l0.g_2.f;
                    if (composer.M || !Intrinsics.areEqual(composer.H(), key)) {
                        A0.u_2.h(key, composer, key, setKey);
                    }
                    D.d_2.L(composer, modifier, l0.g_2.c);
                    // The 10-sized dot uses the accent color when the row is selected and
                    // ColorSecondary otherwise.
                    r.m_2.a(androidx.compose.foundation.a_2.b(a.a_2.p(androidx.compose.foundation.layout.b_2.f(10), t.e_2.a), isSelected ? W.J_2.c(4294937149L) : ThemeColors.ColorSecondary, rectangle), composer, 0);
                    r.c_2.a(composer, androidx.compose.foundation.layout.b_2.i(radius));
                    // getString throws if a server has no "name".
                    String name = server.getString("name");
                    Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                    A.b0_2.b(name, null, ThemeColors.ColorOffRing, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                    composer.q(true);
                }
                composer.q(false);
                // The hint appears only while connected, which is when rows are not clickable.
                if (!isDisconnected) {
                    A.b0_2.b("Чтобы сменить сервер, отключитесь.", null, ThemeColors.ColorText, w1.a_2.z(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
