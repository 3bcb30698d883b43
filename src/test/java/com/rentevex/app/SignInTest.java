/*
 * Covers the sign-in screen: creating an account, signing in by account number and by an emailed
 * code, and showing request errors, including a sign-out when the saved token is refused.
 */
package com.rentevex.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

public class SignInTest extends AppTestBase {
    @Test
    public void createsAccountWhileBusyDisablesButtons() {
        launch();
        // This calls the composition directly instead of tap(), so nothing is idled and the busy
        // state can be checked while the request runs.
        D.o_2.screen.tap("Создать аккаунт");
        assertTrue(MainActivity.isBusy(activity));
        // One main-looper task is enough here for the dump to show the disabled button before the
        // request ends.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(D.o_2.screen.dump(), D.o_2.screen.dump().contains("[Создать аккаунт] (disabled)"));
        idleTasks();
        // (?s) lets .* match across line breaks, and the account number must be exactly 8 digits.
        assertTrue(screen(), screen().matches("(?s).*Аккаунт: \\d{8}\n.*"));
    }

    @Test
    public void signsInByAccountNumber() {
        String number = server.createAccount();
        launch();
        tap("По номеру");
        // With the number field still empty, the button is disabled, so tap returns false.
        assertFalse(tap("Войти"));
        type("Номер аккаунта", " " + number + " ");
        assertTrue(tap("Войти"));
        assertTrue(screen(), screen().contains("Аккаунт: " + number));
    }

    @Test
    public void signsInByEmailCode() {
        launch();
        tap("По почте");
        type("Почта", "me@example.org");
        tap("Получить код");
        assertTrue(screen(), screen().contains("Код отправлен."));
        type("Код из письма", server.lastEmailCode("me@example.org"));
        tap("Войти");
        assertTrue(screen(), screen().contains("[Выйти из аккаунта]"));
    }

    @Test
    public void failedRequestsShowTheirMessageAndUnauthorizedSignsOut() {
        launch();
        tap("По номеру");
        type("Номер аккаунта", "00000000");
        tap("Войти");
        assertTrue(screen(), screen().contains("Аккаунт не найден"));
        tap("По почте");
        type("Почта", "me@example.org");
        tap("Получить код");
        type("Код из письма", "nope");
        tap("Войти");
        assertTrue(screen(), screen().contains("Неверный код"));

        launchSignedIn();
        // Replacing the saved token after launch makes the next refresh get refused. That signs
        // the app out to the create-account screen and shows the message.
        setting("token", "expired");
        tap("Обновить");
        assertTrue(screen(), screen().contains("[Создать аккаунт]"));
        assertTrue(screen(), screen().contains("Требуется вход"));
    }
}
