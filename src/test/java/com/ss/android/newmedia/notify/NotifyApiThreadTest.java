/*
 * Runs BannerThread and NumberQueryThread on their own threads against a ContentServer started for
 * each test. Each listener callback is recorded as one row in the shared results list, and
 * awaitResult polls until that list is non-empty. Each test then reads only the first recorded
 * row. The banner case passes an invalid argument and expects a failure with no JSON. The number
 * query case seeds one item plus tag timestamps and checks the per-tag update counts and their
 * total, while the last case stops the server first so that the query fails.
 */
package com.ss.android.newmedia.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ss.android.test.Waits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ContentServer;
import standin.Store;

/**
 * BannerThread and NumberQueryThread (ApiThread users) against the content server stand-in; the banner
 * list itself is driven through its screen (RecommendActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyApiThreadTest {
    private ContentServer server;
    /**
     * Filled from the listener callbacks on the worker side and read by the test thread only after
     * awaitResult has seen an entry.
     */
    private final List<Object[]> results = new ArrayList<Object[]>();

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void awaitResult() {
        Waits.until("the thread's result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !results.isEmpty();
            }
        });
    }

    /**
     * Packs the three callback arguments into one row so that the test can assert them after the
     * wait.
     */
    private final BannerListener bannerListener = new BannerListener() {
        @Override
        public void onResult(boolean success, String jsonString, List bannerList) {
            results.add(new Object[] {success, jsonString, bannerList});
        }
    };

    @Test
    public void anErrorReplyIsAFailure() {
        // "nonsense" is the thread's argument; the expected reply is an error, so success is false
        // and jsonString is null.
        new BannerThread(new WeakMessageHandler(bannerListener), null, "nonsense").start();
        awaitResult();
        assertEquals(false, results.get(0)[0]);
        assertNull(results.get(0)[1]);
    }

    @Test
    public void updateCountsFollowTheTagTimestamps() throws Exception {
        // One comic item is added just before the query; the comic timestamp sits 1 before now
        // while heavy's is 0, and the test expects 10 heavy updates and 1 comic update.
        server.store().addItem("comic", false);
        JSONObject times = new JSONObject();
        times.put("heavy", 0L);
        times.put("comic", Store.now() - 1);
        new NumberQueryThread(new NumberMessageHandler(new NumberListener() {
            @Override
            public void onResult(boolean success, int number, int errorCode, String[] tags, int[] updateNumbers) {
                Map<String, Integer> counts = new HashMap<String, Integer>();
                // Tags and counts arrive as parallel arrays; zipping them into a map makes the
                // assertion independent of the order of the tags.
                for (int i = 0; i < tags.length; i++) {
                    counts.put(tags[i], updateNumbers[i]);
                }
                results.add(new Object[] {success, number, errorCode, counts});
            }
        }), times.toString()).start();
        awaitResult();
        Map<String, Integer> counts = new HashMap<String, Integer>();
        counts.put("heavy", 10);
        counts.put("comic", 1);
        assertEquals(true, results.get(0)[0]);
        // 11 matches the sum of the per-tag counts, 10 + 1.
        assertEquals(11, results.get(0)[1]);
        assertEquals(0, results.get(0)[2]);
        assertEquals(counts, results.get(0)[3]);
    }

    @Test
    public void aFailedQueryReportsErrorCodeOne() {
        // Stopping the server before the thread starts makes its request fail; the null argument
        // stands where the tag-timestamp JSON went in the previous test.
        server.stop();
        new NumberQueryThread(new NumberMessageHandler(new NumberListener() {
            @Override
            public void onResult(boolean success, int number, int errorCode, String[] tags, int[] updateNumbers) {
                results.add(new Object[] {success, number, errorCode});
            }
        }), null).start();
        awaitResult();
        assertFalse((Boolean) results.get(0)[0]);
        assertEquals(0, results.get(0)[1]);
        // A failed query is expected to report number 0 with errorCode 1.
        assertEquals(1, results.get(0)[2]);
    }
}
