/*
 * Checks the server choice on the main screen. A tapped country is saved under "server" and sent
 * in the config extra of the service start, and while connected the server rows refuse taps until
 * the user disconnects.
 */
package com.rentevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;

public class MainScreenTest extends AppTestBase {
    @Test
    public void connectsToTheChosenServerAndDisconnects() throws Exception {
        launchSignedIn();
        tap("Пробный период");
        assertTrue(screen(), screen().contains("Трафик: 0.0 из 5.0 ГБ"));
        assertTrue(tap("Германия"));
        assertEquals("de", activity.getSharedPreferences("rentevex", Context.MODE_PRIVATE).getString("server", null));

        tap("Подключиться");
        assertEquals("de", new JSONObject(serviceStarted.getStringExtra("config")).getString("server"));
        assertTrue(screen(), screen().contains("Подключено\n"));
        assertTrue(screen(), screen().contains("Чтобы сменить сервер, отключитесь."));
        // false means the row was found but disabled, since tap throws when nothing matches.
        assertFalse(tap("Финляндия"));

        tap("Отключиться");
        assertTrue(screen(), screen().contains("Отключено\n"));
        assertFalse(screen(), screen().contains("Чтобы сменить сервер"));
        assertTrue(tap("Финляндия"));
    }
}
