/*
 * Checks that AsyncLoader runs one background load per key while that key is in flight and joins
 * the callers of repeated requests. The background work blocks on a latch so the later requests
 * arrive while key "a" is still loading. Each result is then delivered once, on the main thread,
 * with the set of every caller for its key.
 */
package com.ss.android.common.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.ss.android.test.Waits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AsyncLoader merges requests by key and delivers on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class AsyncLoaderTest {

    @Test
    public void requestsForOneKeyLoadOnceForAllTheirCallers() throws Exception {
        final CountDownLatch release = new CountDownLatch(1);
        final List<String> loads = Collections.synchronizedList(new ArrayList<String>());
        final List<String> deliveries = new ArrayList<String>();
        AsyncLoader<String, String, Void, String, String> loader = new AsyncLoader<String, String, Void, String, String>(
                16, 1, new LoaderCallback<String, String, Void, String, String>() {
                    @Override
                    public String doInBackground(String key, String param, Void extra) {
                        loads.add(key);
                        try {
                            // The load is held here until the latch is released, so the requests
                            // made below find "a" still in flight.
                            release.await();
                        } catch (InterruptedException e) {
                            // An interrupted load gives null as its result.
                            return null;
                        }
                        return param + " loaded";
                    }

                    @Override
                    public void onLoaded(String key, String param, Void extra, Set<String> callers, String result) {
                        // Fails the test unless the delivery runs on the main looper.
                        assertTrue(Looper.myLooper() == Looper.getMainLooper());
                        // The callers are copied into a HashSet so they can be printed and
                        // compared as one string.
                        deliveries.add(key + " " + result + " " + new HashSet<String>(callers));
                    }
                });
        loader.load("a", "url a", null, "view 1");
        // Waiting until "a" has started means the next requests overlap a load that is already
        // running.
        Waits.until("the first load to start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loads.isEmpty();
            }
        });
        loader.load("b", "url b", null, "view 2");
        // A second request for "a" while it is loading adds "view 3" to its callers instead of
        // starting another load.
        loader.load("a", "url a", null, "view 3");
        loader.load("b", "url b", null, "view 4");
        release.countDown();
        Waits.until("both results", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return deliveries.size() == 2;
            }
        });
        // Each key was loaded exactly once, "a" before "b".
        assertEquals(Arrays.asList("a", "b"), loads);
        // Each key is delivered once, with both of its callers together.
        assertEquals(Arrays.asList("a url a loaded [view 1, view 3]", "b url b loaded [view 2, view 4]"), deliveries);
    }
}
