/*
 * Tests AdManager's fetch, cache and splash ad selection. The singleton is cleared before each
 * test so that each starts from a new manager, and a listener held in a field counts the
 * data-change callbacks. The first test fetches from a local server, waits for the images to
 * preload and checks that a new manager reads the same ads back from preferences. The second
 * checks that an offline fetch is ignored and a failed one keeps the cached ads without calling
 * listeners. The third stores splash ads directly and checks which one is picked.
 */
package com.ss.android.newmedia.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ss.android.test.Statics;
import com.ss.android.test.Waits;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private ContentServer server;
    private Application app;
    private AdManager manager;
    /**
     * A one-element array lets the anonymous listener raise the count from inside its method.
     */
    private final int[] told = {0};
    /** Held here: the manager keeps its listeners weakly. */
    private final AdListener counter = new AdListener() {
        @Override
        public void onAdDataChanged() {
            told[0]++;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        app = RuntimeEnvironment.getApplication();
        // The manager lives in a static field; clearing it makes getInstance build a new one with
        // no data.
        Statics.clear(AdManager.class, "instance");
        manager = AdManager.getInstance(app);
        manager.addListener(counter);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Callable<Boolean> told(final int times) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return told[0] == times;
            }
        };
    }

    @Test
    public void fetchedAdsAreCachedPreloadedAndLoadedBack() throws Exception {
        manager.requestFetch();
        // Exactly one callback marks the end of the fetch.
        Waits.until("the ad data", told(1));
        Waits.until("the splash and guide images", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return manager.hasSplashAd() && manager.hasNextBindApp();
            }
        });
        // The fetched splash data is saved under splash_str in the ss_splash_ad preferences, which
        // a new manager reads back below.
        assertTrue(app.getSharedPreferences("ss_splash_ad", 0).getString("splash_str", "").contains("Picture contest"));

        // A second new manager proves that the values below come from stored preferences and not
        // from the fetch in memory.
        Statics.clear(AdManager.class, "instance");
        AdManager cached = AdManager.getInstance(app);
        cached.loadCachedData();
        SplashAdInfo ad = cached.getSplashAd();
        assertEquals("Picture contest", ad.title);
        assertEquals("http://isub.gallery.example/2/wap/app/", ad.webUrl);
        assertEquals(3, ad.duration);
        assertEquals("http://isub.gallery.example/2/wap/app/", cached.findAreaInfo("setting_app_recommend", "").url);
        assertEquals("com.example.jokes", cached.getNextBindApp().packageName);
        assertTrue(cached.hasSplashAd());
    }

    @Test
    public void offlineOrFailedFetchKeepsTheCachedAds() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        manager.requestFetch();
        // The first request is made with no active network and the second after it is back; the
        // wait for exactly one callback shows the offline request notified no one.
        shadowOf(cm).setActiveNetworkInfo(online);
        manager.requestFetch();
        Waits.until("the fetch once the network is back", told(1));

        Statics.clear(AdManager.class, "instance");
        manager = AdManager.getInstance(app);
        manager.loadCachedData();
        manager.addListener(counter);
        server.stop();
        manager.requestFetch();
        // The fetch runs on a thread named AppAd-Thread; joining each such thread makes sure the
        // failed fetch is over before the looper is idled and the count is read.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("AppAd-Thread".equals(t.getName())) {
                t.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Still 1 from the earlier fetch: the failed fetch notified no listener, and the cached
        // splash ad is still there.
        assertEquals(1, told[0]);
        assertEquals("Picture contest", manager.getSplashAd().title);
    }

    @Test
    public void splashAdFollowsItsTimeWindowIntervalAndDisplayLimit() {
        long now = System.currentTimeMillis();
        // The shared prefix gives ads 1, 3 and 4 an expire_seconds of 86400 and a display_interval
        // of 60; the ads then differ by display_after, expire_seconds and max_display_count.
        String ad = "{\"url\":\"http://images.example/cdn/ad/1.png\",\"display_density\":\"480x800\",\"expire_seconds\":86400,\"display_interval\":60,";
        app.getSharedPreferences("ss_splash_ad", 0).edit()
                .putString("splash_str", "[" + ad + "\"id\":1,\"display_after\":3600},"
                        + "{\"url\":\"http://images.example/cdn/ad/1.png\",\"display_density\":\"480x800\",\"id\":2,\"expire_seconds\":60},"
                        + ad + "\"id\":3,\"max_display_count\":1},"
                        + ad + "\"id\":4,\"display_after\":600}]")
                .putLong("fetch_time", now - 1200000L).commit();
        manager.loadCachedData();

        // Ad 3 wins: ad 1 waits 3600 seconds after a fetch only 1200 seconds old, ad 2 expired 60
        // seconds after it, and ad 3 comes before ad 4 in the list.
        SplashAdInfo shown = manager.findSplashAd(true, 0L);
        assertEquals(3, shown.adId);
        // A last display 30 seconds ago is inside the 60-second interval, so no ad is returned.
        assertNull(manager.findSplashAd(true, now - 30000L));
        shown.displayCount++;
        // After one display ad 3 has reached its max_display_count of 1, so ad 4, whose 600-second
        // delay is already past, is picked next.
        assertEquals(4, manager.findSplashAd(true, 0L).adId);
    }
}
