/*
 * Base for the app's Robolectric tests. Before each test it starts a fresh account server and
 * saves its URL under "api_url" in the "rentevex" preferences; tests then launch MainActivity and
 * act through the composition D.o_2.screen by tapping captions and typing into labelled fields.
 * After each action it idles the main looper and polls until the loading text is gone and the
 * activity is not busy, so requests finish before assertions run. Started services are built and
 * run by hand, since Robolectric only records service intents. After each test the static VPN
 * state is stopped and the server is shut down.
 */
package com.rentevex.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVpnService;

import server.AccountServer;

/** Starts the account server stand-in and the app against it, and drives the app as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AccountServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected Intent serviceStarted;
    private ServiceController<RenteVexService> service;

    @Before
    public void startServer() {
        server = AccountServer.start();
        // The URL is saved before launch so the app's requests go to this test's server. setting()
        // uses commit, which writes synchronously, so the value is in place when MainActivity
        // reads it.
        setting("api_url", server.url());
        // The device's user has allowed the app's VPN.
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void stopAll() {
        // stateLock is static, so it is reset here to keep one test's connection out of the next
        // test.
        RenteVexService.stateLock.stop();
        server.stop();
    }

    protected static void setting(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("rentevex", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** Starts the app and waits until its first screen is up. */
    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> !screen().contains("Загрузка…"));
        return activity;
    }

    /** Starts the app with a saved session of a new account. */
    protected String launchSignedIn() {
        String number = server.createAccount();
        // The token of a fresh device session named Pixel 8 is saved before launch, so the app
        // starts signed in. The number is returned for tests that add more devices.
        setting("token", server.signIn(number, "Pixel 8"));
        launch();
        return number;
    }

    protected String screen() {
        // Pending main-looper work, such as recompositions posted by state writes, runs first so
        // the dump is current.
        shadowOf(Looper.getMainLooper()).idle();
        return D.o_2.screen.dump();
    }

    protected boolean tap(String text) {
        screen();
        boolean tapped = D.o_2.screen.tap(text);
        idleTasks();
        return tapped;
    }

    protected void type(String label, String text) {
        screen();
        D.o_2.screen.type(label, text);
        screen();
    }

    /** Lets the tasks the last action started finish, and runs the services it started or stopped, as the device does. */
    protected void idleTasks() {
        // Polling is needed because the finishing work may land after a single idle. After ten
        // seconds waitFor fails and shows the screen dump.
        waitFor(() -> !screen().contains("Загрузка…") && !MainActivity.isBusy(activity));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (started != null) {
            serviceStarted = started;
            // Each start intent builds a new service and runs create and then startCommand. The
            // intent is kept in serviceStarted so tests can read its extras, such as "config".
            service = Robolectric.buildService(RenteVexService.class, started).create().startCommand(0, 1);
        }
        // A stop request destroys only the service this base built; if none is running, the
        // request is ignored.
        if (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null && service != null) {
            service.destroy();
            service = null;
        }
        screen();
    }

    protected void waitFor(BooleanSupplier condition) {
        // 10_000_000_000 ns is ten seconds. The deadline is checked after the condition, so the
        // condition is always tested at least once.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out on screen:\n" + D.o_2.screen.dump(), System.nanoTime() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
