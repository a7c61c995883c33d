/*
 * Checks two callback holders. DownloadHandler delivers a message while its MessageCallback is
 * reachable, and drops later ones once the garbage collector has cleared it. ListenerList can be
 * changed inside a for-each over it without failing, and a running pass keeps the entries it
 * started with.
 */
package com.ss.android.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DownloadHandler drops messages once its callback is collected; ListenerList may change while iterated. */
@RunWith(RobolectricTestRunner.class)
public class WeakCallbacksTest {

    @Test
    public void aCollectedCallbackGetsNoMoreMessages() throws Exception {
        final AtomicInteger handled = new AtomicInteger();
        MessageCallback callback = new MessageCallback() {
            @Override
            public void handleMessage(Message msg) {
                handled.incrementAndGet();
            }
        };
        // The handler uses the test thread's main looper, so idling that looper is what delivers
        // the queued messages.
        DownloadHandler handler = new DownloadHandler(callback);
        handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, handled.get());

        // The probe watches the callback without keeping it alive. Clearing the local variable
        // drops the test's last strong reference.
        WeakReference<MessageCallback> probe = new WeakReference<MessageCallback>(callback);
        callback = null;
        // Up to 50 collection attempts, 10 ms apart, stopping early once the probe is cleared. If
        // collection never happens, the final assertion fails.
        for (int i = 0; i < 50 && probe.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Still 1: the second message reached no callback.
        assertEquals(1, handled.get());
    }

    @Test
    public void listenersMayBeAddedAndRemovedWhileIterating() {
        ListenerList<String> list = new ListenerList<String>();
        String a = "a";
        String b = "b";
        String c = "c";
        list.add(a);
        list.add(b);
        List<String> seen = new ArrayList<String>();
        // The first pass sees a then b even though b is removed and c added during it, so the pass
        // runs over the list as it stood at the start. The second pass shows the changes, and
        // adding c on both iterations still leaves one c.
        for (String listener : list) {
            seen.add(listener);
            list.remove(b);
            list.add(c);
        }
        assertEquals(Arrays.asList("a", "b"), seen);
        seen.clear();
        for (String listener : list) {
            seen.add(listener);
        }
        assertEquals(Arrays.asList("a", "c"), seen);
    }
}
