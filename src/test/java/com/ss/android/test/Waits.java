package com.ss.android.test;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Waits for work of the app's background threads: runs the main looper's due messages until a
 * condition holds (the app's threads post their results to it).
 */
public final class Waits {
    private Waits() {
    }

    public static void until(String what, Callable<Boolean> condition) {
        try {
            // At most 500 rounds with a 20 ms sleep each, about 10 seconds before the timeout
            // failure.
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition or an interrupted sleep fails the test, with what as
            // the message.
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }
}
