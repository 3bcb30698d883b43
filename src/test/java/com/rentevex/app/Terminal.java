package com.rentevex.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;

/**
 * The start command's host: runs the app under Robolectric against the account server stand-in and lets a person
 * use it from the terminal with lines such as "tap Создать аккаунт" and "type Почта me@example.org".
 */
public class Terminal extends AppTestBase {
    @Test
    public void run() throws Exception {
        launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.println(screen());
        // Wall time when the looper's clock was last moved on.
        long clock = System.nanoTime();
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            try {
                // The device's clock runs: the app's waits (such as the account polling) end as on a device.
                long now = System.nanoTime();
                // Moves the looper's clock on by the real time since the last line, so waits end
                // as they would on a device.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - clock));
                clock = now;
                // A refresh the clock started is under way until the polling loop waits again.
                waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
                if (line.isEmpty()) {
                    // Only lets time pass.
                } else if (line.startsWith("tap ")) {
                    if (!tap(line.substring(4))) {
                        System.out.println("(disabled)");
                    }
                } else if (line.startsWith("type ")) {
                    typeLine(line.substring(5).split(" "));
                } else {
                    System.out.println("tap <text> | type <field label> <text> | an empty line lets time pass | quit");
                }
                idleTasks();
            } catch (IllegalArgumentException | AssertionError error) {
                System.out.println(error.getMessage());
            }
            // Prints every page the app opened since the last line.
            for (Intent opened; (opened = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("opened " + opened.getData());
            }
            System.out.println(screen());
        }
    }

    private void typeLine(String[] words) {
        // Tries labels from one word upward, so "type Код из письма 1234" tries "Код", then "Код
        // из", then "Код из письма" with value "1234". The first label that exists wins, and a
        // line of one word never matches.
        for (int split = 1; split < words.length; split++) {
            try {
                type(String.join(" ", java.util.Arrays.copyOfRange(words, 0, split)), String.join(" ", java.util.Arrays.copyOfRange(words, split, words.length)));
                return;
            } catch (IllegalArgumentException notThisLabel) {
                // The label has more words.
            }
        }
        throw new IllegalArgumentException("no such field");
    }
}
