/*
 * Drives the signed-in app through account tasks: listing devices and signing them out, redeeming
 * promo codes with two different buttons, taking the trial once, refreshing and then signing out
 * while connected, and opening the help text and the account link. Each test starts from
 * launchSignedIn, which signs in one device named Pixel 8. It then taps and types by the visible
 * Russian captions and checks the dumped screen text.
 */
package com.rentevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;

import server.AccountServer;

public class AccountJobsTest extends AppTestBase {
    @Test
    public void showsDevicesAndSignsOutOneAndAllOthers() {
        String number = launchSignedIn();
        // These sessions are added after launch, so they appear only once the list is fetched by
        // the tap below.
        server.signIn(number, "Galaxy S24");
        server.signIn(number, "iPhone 15");
        tap("Показать");
        assertTrue(screen(), screen().contains("Pixel 8\n") && screen().contains("это устройство"));
        assertTrue(screen(), screen().contains("Galaxy S24\n") && screen().contains("iPhone 15\n"));
        // tap picks the first button whose caption is exactly "Выйти" in tree order, and the
        // assertions show that it removes Galaxy S24.
        tap("Выйти");
        assertTrue(screen(), screen().contains("Устройство вышло из аккаунта"));
        assertFalse(screen(), screen().contains("Galaxy S24"));
        tap("Выйти на всех других устройствах");
        // Only iPhone 15 was left besides this device, hence the count of 1, and after that the
        // sign-out-all button is gone.
        assertTrue(screen(), screen().contains("Вышли устройств: 1"));
        assertFalse(screen(), screen().contains("iPhone 15") || screen().contains("Выйти на всех"));
        tap("Скрыть");
        assertFalse(screen(), screen().contains("Pixel 8"));
    }

    @Test
    public void redeemsPromoCodesBothWays() {
        launchSignedIn();
        // The padded code still redeems, so input is trimmed. After "Активировать" succeeds the
        // field is empty, while after "Применить" below it keeps BONUS50.
        type("Промокод", " WELCOME7 ");
        tap("Активировать");
        assertTrue(screen(), screen().contains("<Промокод: >"));
        assertTrue(screen(), screen().contains("Подписка до"));
        type("Промокод", "BONUS50");
        tap("Применить");
        assertTrue(screen(), screen().contains("<Промокод: BONUS50>"));
        assertTrue(screen(), screen().contains("Трафик: 0.0 из 60.0 ГБ"));
        type("Промокод", "NOPE");
        tap("Активировать");
        assertTrue(screen(), screen().contains("Промокод не найден"));
    }

    @Test
    public void givesTrialOnce() {
        launchSignedIn();
        tap("Пробный период");
        assertTrue(screen(), screen().contains("Подписка до"));
        tap("Пробный период");
        assertTrue(screen(), screen().contains("Пробный период уже использован"));
    }

    @Test
    public void refreshesThenSignsOutStoppingTheTunnel() {
        launchSignedIn();
        // This is turned off before the refresh, so the plan section offers the on-site pay button
        // instead of paying in the app.
        server.canPayInApp = false;
        tap("Обновить");
        assertTrue(screen(), screen().contains("[Оплатить на сайте]"));
        tap("Пробный период");
        tap("Подключиться");
        assertTrue(screen(), screen().contains("Подключено\n"));
        // Signing out must stop the tunnel, return to the create-account screen and remove the
        // saved token, which the three checks below confirm.
        tap("Выйти из аккаунта");
        assertFalse(RenteVexService.stateLock.connected.getValue());
        assertTrue(screen(), screen().contains("[Создать аккаунт]"));
        assertNull(activity.getSharedPreferences("rentevex", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void showsServedContentAndOpensAccountLink() {
        launchSignedIn();
        tap("Справка");
        assertTrue(screen(), screen().contains(AccountServer.HELP.substring(0, 30)));
        tap("Обновить");
        tap("Личный кабинет");
        assertEquals("https://vpn-account.example/account", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
