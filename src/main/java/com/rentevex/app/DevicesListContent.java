/*
 * DevicesListContent draws the account's device section from a nullable list of JSONObject
 * records. A clickable header row runs DeviceCallback(devices, activity), and its second label
 * depends on whether the list is null. When the list is present, each device gets a row holding a
 * column of name and status text, plus a per-device sign-out button unless the record is marked
 * current. A sign-out-others button appears when there is more than one device, and a closing note
 * follows. Every layout node repeats the same call sequence: composer2.S(), then l with the node
 * factory when composer2.M is true or b0() otherwise, then D.d_2.L for measure policy, locals and
 * modifier, A0.u_2.h for the key hash, and composer2.q(true) after its children.
 */
package com.rentevex.app;

import D.o0_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class DevicesListContent implements Function2<Object, Object, Object> {
    /**
     * Null selects the first toggle label and skips every device row, the buttons and the closing
     * note.
     */
    public final java.util.List<org.json.JSONObject> devices;
    public final MainActivity activity;

    public DevicesListContent(java.util.List<org.json.JSONObject> devices, MainActivity activity) {
        this.devices = devices;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        D.o_2 composer2 = (D.o_2) composer;
        int changedFlags = ((Number) changed).intValue();
        P.f_2 centerVertically = P.b_2.n;
        if ((changedFlags & 3) == 2 && composer2.y()) {
            composer2.L();
        } else {
            P.l_2 modifier = P.l_2.a;
            P.o_2 fullWidth = androidx.compose.foundation.layout.b_2.b(modifier, 1.0F);
            composer2.Q(-1633490746);
            List<JSONObject> devices = this.devices;
            boolean devicesChanged = composer2.h(devices);
            MainActivity activity = this.activity;
            // The non-short-circuit | makes both composer2.h calls run every time, so the toggle
            // handler is rebuilt when either call returns true.
            boolean toggleChanged = devicesChanged | composer2.h(activity);
            Object rememberedToggle = composer2.H();
            D.X_2 empty = D.k_2.a;
            if (toggleChanged || rememberedToggle == empty) {
                rememberedToggle = new DeviceCallback(devices, activity);
                composer2.Y(rememberedToggle);
            }
            Function0<?> onToggle = (Function0<?>) rememberedToggle;
            composer2.q(false);
            // Clicking the header row shows or hides the device list
            P.o_2 headerModifier = androidx.compose.foundation.a_2.d(fullWidth, false, null, onToggle, 7);
            r.I_2 headerPolicy = r.H_2.a(r.j_2.a, centerVertically, composer2, 48);
            int headerKeyHash = composer2.N_3;
            o0_2 headerLocals = composer2.m();
            P.o_2 headerMaterialized = P.a_2.c(composer2, headerModifier);
            l0.l_2 nodeFactory = l0.g_2.b;
            composer2.S();
            if (composer2.M) {
                composer2.l(nodeFactory);
            } else {
                composer2.b0();
            }
            D.d_2.L(composer2, headerPolicy, l0.g_2.e);
            D.d_2.L(composer2, headerLocals, l0.g_2.d);
            l0.f_2 setHeaderKeyHash = l0.g_2.f;
            // The key hash is written only on the M path or when the value read back differs from
            // headerKeyHash, which avoids rewriting it on every pass.
            if (composer2.M || !Intrinsics.areEqual(composer2.H(), headerKeyHash)) {
                A0.u_2.h(headerKeyHash, composer2, headerKeyHash, setHeaderKeyHash);
            }
            D.d_2.L(composer2, headerMaterialized, l0.g_2.c);
            A.b0_2.b("\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430 \u0432 \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0435",
                    null, ThemeColors.ColorOffRing, 0L, z0.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 196998, 0, 131034);
            r.c_2.a(composer2, r.J_2.a());
            String toggleLabel = devices == null ? "\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c"
                    : "\u0421\u043a\u0440\u044b\u0442\u044c";
            A.b0_2.b(toggleLabel, null, ThemeColors.ColorMuted, w1.a_2.z(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3456, 0, 131058);
            // This closes the header row after its title, the r.c_2.a spacer and the toggle label.
            composer2.q(true);
            if (devices != null) {
                composer2.Q(250736163);
                // Each device opens a row with the plain modifier, not the full-width one, and
                // nests a column inside it.
                for (JSONObject device : devices) {
                    r.I_2 rowPolicy = r.H_2.a(r.j_2.a, centerVertically, composer2, 48);
                    int rowKeyHash = composer2.N_3;
                    o0_2 rowLocals = composer2.m();
                    P.o_2 rowMaterialized = P.a_2.c(composer2, modifier);
                    l0.l_2 rowNodeFactory = l0.g_2.b;
                    composer2.S();
                    if (composer2.M) {
                        composer2.l(rowNodeFactory);
                    } else {
                        composer2.b0();
                    }
                    l0.f_2 setMeasurePolicy = l0.g_2.e;
                    D.d_2.L(composer2, rowPolicy, setMeasurePolicy);
                    l0.f_2 setLocals = l0.g_2.d;
                    D.d_2.L(composer2, rowLocals, setLocals);
                    l0.f_2 setKeyHash = l0.g_2.f;
                    if (composer2.M || !Intrinsics.areEqual(composer2.H(), rowKeyHash)) {
                        A0.u_2.h(rowKeyHash, composer2, rowKeyHash, setKeyHash);
                    }
                    l0.f_2 setModifier = l0.g_2.c;
                    D.d_2.L(composer2, rowMaterialized, setModifier);
                    P.o_2 columnModifier = r.J_2.a();
                    // The column reuses rowNodeFactory and the same setter objects fetched for the
                    // row, and differs only in its policy and in the r.J_2.a() modifier.
                    r.s_2 columnPolicy = r.q_2.a(r.j_2.b, P.b_2.o, composer2, 0);
                    int columnKeyHash = composer2.N_3;
                    o0_2 columnLocals = composer2.m();
                    P.o_2 columnMaterialized = P.a_2.c(composer2, columnModifier);
                    composer2.S();
                    if (composer2.M) {
                        composer2.l(rowNodeFactory);
                    } else {
                        composer2.b0();
                    }
                    D.d_2.L(composer2, columnPolicy, setMeasurePolicy);
                    D.d_2.L(composer2, columnLocals, setLocals);
                    if (composer2.M || !Intrinsics.areEqual(composer2.H(), columnKeyHash)) {
                        A0.u_2.h(columnKeyHash, composer2, columnKeyHash, setKeyHash);
                    }
                    D.d_2.L(composer2, columnMaterialized, setModifier);
                    // optString returns empty text for a missing "device" key instead of throwing,
                    // so a partial record still renders a row.
                    String deviceName = device.optString("device");
                    A.b0_2.b(deviceName, null, ThemeColors.ColorOffRing, w1.a_2.z(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3456,
                            0, 131058);
                    // last_seen_at is in seconds
                    A.b0_2.b(device.optBoolean("current")
                            ? "\u044d\u0442\u043e \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e"
                            : "\u0431\u044b\u043b \u0432 \u0441\u0435\u0442\u0438 "
                            + new SimpleDateFormat("d MMMM, HH:mm", new Locale("ru"))
                            .format(new Date(device.optLong("last_seen_at") * 1000)), null, ThemeColors.ColorMuted, w1.a_2.z(12), null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3456, 0, 131058);
                    // This closes the column after the name and status texts. In the status text,
                    // last_seen_at is multiplied by 1000 as a long, so 90 seconds becomes 90000 ms
                    // for Date.
                    composer2.q(true);
                    composer2.Q(-689044099);
                    // optBoolean gives false for a missing "current" key, so such a record is
                    // treated as another device and gets a sign-out button.
                    if (!device.optBoolean("current")) {
                        composer2.Q(-1633490746);
                        // The sign-out handler is cached per device and rebuilt when composer2.h
                        // reports a change for the activity or that JSONObject.
                        boolean deviceChanged = composer2.h(activity) | composer2.h(device);
                        Object rememberedSignOut = composer2.H();
                        if (deviceChanged || rememberedSignOut == empty) {
                            // This two-argument DeviceCallback takes (activity, device), unlike
                            // the header's (devices, activity) form.
                            rememberedSignOut = new DeviceCallback(activity, device);
                            composer2.Y(rememberedSignOut);
                        }
                        Function0<?> onSignOut = (Function0<?>) rememberedSignOut;
                        composer2.q(false);
                        A.O_2.b(onSignOut, null, false, null, null, null, ButtonContents.deviceSignOutContent, composer2, 805306368);
                    }
                    // q(false) closes the group opened before the current check, and the following
                    // q(true) closes the device row.
                    composer2.q(false);
                    composer2.q(true);
                }
                // This closes the group opened before the loop.
                composer2.q(false);
                composer2.Q(250765751);
                // With exactly one device, for example only the current one, the sign-out-others
                // button is omitted; two or more devices show it.
                if (devices.size() > 1) {
                    composer2.Q(5004770);
                    boolean activityChanged = composer2.h(activity);
                    Object rememberedSignOutOthers = composer2.H();
                    if (activityChanged || rememberedSignOutOthers == empty) {
                        // Tag 3 here, against tag 4 for the create button in the auth panel,
                        // selects a different action in the shared ActivityActionRunnable.
                        rememberedSignOutOthers = new ActivityActionRunnable(3, activity);
                        composer2.Y(rememberedSignOutOthers);
                    }
                    Function0<?> onSignOutOthers = (Function0<?>) rememberedSignOutOthers;
                    composer2.q(false);
                    activity.SecondaryButton("\u0412\u044b\u0439\u0442\u0438 \u043d\u0430 \u0432\u0441\u0435\u0445 \u0434\u0440\u0443\u0433\u0438\u0445 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430\u0445",
                            null, onSignOutOthers, composer2, 6);
                }
                composer2.q(false);
                // The note appears whenever the list is non-null, even when it is empty.
                A.b0_2.b("\u041d\u0435\u0437\u043d\u0430\u043a\u043e\u043c\u043e\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u2014 \u0432\u044b\u0439\u0434\u0438\u0442\u0435 \u043d\u0430 \u043d\u0451\u043c \u0438 \u0441\u043c\u0435\u043d\u0438\u0442\u0435 \u043d\u043e\u043c\u0435\u0440 \u0432 \u043a\u0430\u0431\u0438\u043d\u0435\u0442\u0435 \u043d\u0430 \u0441\u0430\u0439\u0442\u0435.",
                        null, ThemeColors.ColorMuted, w1.a_2.z(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3462, 0, 131058);
            }
        }
        // Unit is returned on both the skipped and the drawn path.
        return Unit.INSTANCE;
    }
}
