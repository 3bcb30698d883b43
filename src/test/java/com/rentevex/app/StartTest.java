/*
 * Checks where the app lands on launch: the sign-in screen without a token, the disconnected main
 * screen with a saved session, and an error screen when a token is saved but the server is
 * stopped.
 */
package com.rentevex.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void startsToLoginWithoutSession() {
        launch();
        assertTrue(screen(), screen().contains("[Создать аккаунт]"));
    }

    @Test
    public void startsToMainScreenWithSavedSession() {
        String number = launchSignedIn();
        assertTrue(screen(), screen().contains("Аккаунт: " + number));
        assertTrue(screen(), screen().contains("Отключено"));
    }

    @Test
    public void startsToErrorScreenWhenServerDoesNotAnswer() {
        setting("token", "saved");
        server.stop();
        launch();
        assertTrue(screen(), screen().contains("Сервер недоступен\n"));
    }
}
