/*
 * Helpers the screen tests share. server() lazily starts one AppServer and keeps it in a static
 * field, which tests may stop and clear. setDeviceId writes ANDROID_ID into secure settings.
 * waitFor pumps the main looper until a condition holds, and texts flattens a view tree into
 * lines.
 */
package com.jalvovia.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/**
 * What the screen tests share: the server stand-in on its port, waiting on the main looper, and
 * the texts a view shows.
 */
final class TestSupport {
    /**
     * Static, so one server serves every test in the process; a test that stops it must also null
     * this field.
     */
    static AppServer server;

    static AppServer server() throws IOException {
        if (server == null) {
            // The port comes from the server.port system property, defaulting to 8765, which is
            // the port the tests' hard-coded video URLs use.
            server = AppServer.start(Integer.getInteger("server.port", 8765));
        }
        return server;
    }

    static void setDeviceId(String id) {
        // Tests pass null here to make the device id absent.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /**
     * Runs the main looper until done holds, for ten seconds at most.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of idle plus a 20 ms sleep make the ten seconds; the sleep gives background
        // threads time to post results onto the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // On timeout the test fails on this assertion instead of returning silently.
        assertTrue(done.getAsBoolean());
    }

    /**
     * The texts of the visible text views under view, in order, one a line.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE returns nothing, including its children, so hidden subtrees
        // are skipped whether INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty text views add no blank line; buttons are TextViews, so their labels such as
        // "Continue" appear too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
