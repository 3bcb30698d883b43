/*
 * Checks the plans section. Period buttons change the selected days and the prices. Paying in the
 * app opens a pay page on the server and leaves one item pending while the app polls the account.
 * Without in-app pay, the button opens the account site.
 */
package com.rentevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;

public class PlansTest extends AppTestBase {
    @Test
    public void choosingPeriodChangesPrices() {
        launchSignedIn();
        assertTrue(screen(), screen().contains("30 дней · 100 ГБ в месяц · 3 устр. · до 100 Мбит/с"));
        tap("6 мес. −10%");
        assertEquals(Integer.valueOf(180), activity.selectedDays.getValue());
        assertTrue(screen(), screen().contains("[✓ 6 мес. −10%]"));
        // The total matches the monthly line: 6 × 270 = 1620 ₽.
        assertTrue(screen(), screen().contains("1620 ₽\n"));
        assertTrue(screen(), screen().contains("≈ 270 ₽ в месяц · 6 мес. · 100 ГБ в месяц"));
    }

    @Test
    public void payInAppStaysPendingAndPollsEveryTenSecondsUntilPaid() {
        launchSignedIn();
        assertTrue(screen(), screen().contains("Тарифы"));
        tap("Оплатить картой или СБП");
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith(server.url() + "pay/"));
        assertEquals(1, MainActivity.pendingItems(activity.account.getValue()).size());

        Object before = activity.account.getValue();
        // Sixty seconds of looper time set off the first poll. The wait compares references, so
        // any newly set account object ends it, and at that point the server still counts one
        // pending payment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> activity.account.getValue() != before);
        assertEquals(1, server.payPending());
        Object pending = activity.account.getValue();
        // Ten more seconds bring the next poll. After it, the bought subscription shows and the
        // plan list is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> activity.account.getValue() != pending);
        assertTrue(screen(), screen().contains("Подписка «Базовый» до"));
        assertTrue(screen(), screen().contains("Продлить или докупить"));
        assertFalse(screen(), screen().contains("Тарифы"));
    }

    @Test
    public void payOnSiteOpensAccountUrl() {
        server.canPayInApp = false;
        launchSignedIn();
        tap("Оплатить на сайте");
        assertEquals("https://vpn-account.example/account", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
