/*
 * Runs when a server row is clicked. It saves the server id under the key "server" in the
 * SharedPreferences found in the activity's store, then sets serverState to that id. The picker
 * reads serverState, so its selection follows.
 */
package com.rentevex.app;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ServerSelectAction implements Function0<Object> {
    public final MainActivity activity;
    public final String server;
    public final D.d0_2 serverState;

    public ServerSelectAction(MainActivity activity, String server, D.d0_2 serverState) {
        this.activity = activity;
        this.server = server;
        this.serverState = serverState;
    }

    @Override
    public final Object invoke() {
        A0.I_2 store = activity.store;
        // If activity.store was never assigned, this throws UninitializedPropertyAccessException
        // naming "store", and nothing is saved or set.
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        ((SharedPreferences) store.e).edit().putString("server", server).apply();
        serverState.setValue(server);
        return Unit.INSTANCE;
    }
}
