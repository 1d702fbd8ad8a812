package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs the stand-in backend from stubs/server on a free local port for one test class and
 * points the app at it through base.url. Given -Dbase.url, tests use that server instead.
 */
public final class Backend {
    private static final String GIVEN = System.getProperty("base.url");
    private static Process process;

    private Backend() {
    }

    public static void start() throws Exception {
        resetStatics();
        if (GIVEN != null) {
            return;
        }
        process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "0")
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8")).readLine();
        assertTrue("server did not start: " + line, line != null && line.startsWith("listening on "));
        System.setProperty("base.url", "http://127.0.0.1:" + line.substring("listening on ".length()).trim());
    }

    /**
     * Statics outlive a test: screens of earlier tests stay registered on the default bus (a
     * HomeFragment reloading on a paused clock never settles), and a click whose re-enable task
     * never ran would drop every later click. Each test starts with a new bus and clicks on.
     */
    public static void resetStatics() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    public static void stop() {
        if (process != null) {
            process.destroy();
            process = null;
            System.clearProperty("base.url");
        }
    }

    /**
     * Runs the main looper until the condition holds, so answers from the server are delivered.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
