/*
 * Tests the splash screens against a local ContentServer used as proxy: ads are fetched through
 * AdManager, then TestSplash or SplashActivity2 is built and the main looper is advanced by set
 * amounts of time. The cases cover a splash ad whose tap opens a browser page and holds the main
 * screen back until that page returns, a guide for a missing app that leads to the market once per
 * interval, the splash started when a BaseActivity screen comes back to the front, and a splash
 * whose cached ad image is gone. Each test starts from a fresh AdManager singleton.
 */
package com.ss.android.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.common.activity.BaseActivity;
import com.ss.android.common.util.HashUtils;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.BitmapCache;
import com.ss.android.newmedia.ad.AdManager;
import com.ss.android.test.Screens;
import com.ss.android.test.Statics;
import com.ss.android.test.Waits;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {

    /** The launcher splash as the app's subclass makes it: its main screen is "test.MAIN". */
    public static class TestSplash extends SplashActivity {
        @Override
        protected Intent createMainIntent() {
            // The test action lets the checks tell the splash's hand-off to the main screen apart
            // from any other started intent.
            return new Intent("test.MAIN");
        }
    }

    /** An app screen: its pause and resume reach the app's hook, as every screen's do. */
    public static class Screen extends BaseActivity {
    }

    private ContentServer server;
    private Application app;
    private AdManager manager;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        app = RuntimeEnvironment.getApplication();
        // Clearing the static field drops the AdManager of an earlier test, so getInstance builds
        // one with no fetched ads.
        Statics.clear(AdManager.class, "instance");
        manager = AdManager.getInstance(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Fetches the ads from the stand-in and waits for their images, as an earlier run of the app did. */
    private void fetchAds(final boolean withSplash) {
        // The fetch does not finish on the test thread, so its end is polled for below.
        manager.requestFetch();
        Waits.until("the ad images", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the bind-app guide is ready and the splash-ad state matches what the
                // test needs; with false it waits until no splash ad is held.
                return manager.hasNextBindApp() && manager.hasSplashAd() == withSplash;
            }
        });
    }

    private TestSplash launch() {
        // The launcher adds this flag when it opens an app from its icon.
        Intent intent = new Intent(app, TestSplash.class).addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        TestSplash splash = Robolectric.buildActivity(TestSplash.class, intent).setup().get();
        // Runs the main looper's tasks due within one second of looper time, so work the splash
        // posts with a short delay has happened before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @Test
    public void splashAdShowsAndItsClickOpensTheAdPage() throws Exception {
        fetchAds(true);
        final Long adId = (Long) server.store().splashAds.get(0).get("id");
        TestSplash splash = launch();

        ImageView view = (ImageView) splash.findViewById(R.id.splash_view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertNotNull(view.getDrawable());
        Screens.capture(splash, "splash_ad");
        Waits.until("the ad's impression", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Integer.valueOf(1).equals is false while the map has no entry for the ad, so the
                // wait also covers the time before any impression is recorded.
                return Integer.valueOf(1).equals(server.store().adImpressions.get(adId));
            }
        });

        view.performClick();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://isub.gallery.example/2/wap/app/", page.getDataString());
        // The ad's display time runs out while the page is open: the splash waits for the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Hands the splash the result of the page, as the browser would on closing; the idle then
        // runs the hand-off it posts.
        shadowOf(splash).receiveResult(page, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("test.MAIN", shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bindAppGuideOpensTheMarketPageOfTheMissingAppOnceInItsInterval() throws Exception {
        // With no splash ads on the server, fetchAds(false) waits for a state without a splash ad,
        // which leaves the bind-app guide.
        server.store().splashAds.clear();
        fetchAds(false);
        TestSplash splash = launch();

        assertEquals("Bind the joke app", ((TextView) splash.findViewById(R.id.hint_text)).getText().toString());
        assertNotNull(((ImageView) splash.findViewById(R.id.guide_image)).getDrawable());
        Screens.capture(splash, "bind_app_guide");
        TextView start = (TextView) splash.findViewById(R.id.start_btn);
        assertEquals("Open", start.getText().toString());
        // as on a device without the app: its link opens nothing, the market and the main screen open
        shadowOf(app).checkActivities(true);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.jokes"));
        // Both the market page and the main screen get a resolver entry; the app's own link gets
        // none, so opening it fails.
        for (Intent handled : new Intent[] {market, new Intent("test.MAIN")}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.example.market";
            info.activityInfo.name = "Handler";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(handled, info);
        }
        start.performClick();
        assertEquals("test.MAIN", shadowOf(splash).getNextStartedActivity().getAction());
        // Tapping start opened both the main screen and the market page of the missing app.
        assertEquals(market.getDataString(), shadowOf(splash).getNextStartedActivity().getDataString());

        // A second launch within the guide's interval goes straight to the main screen.
        TestSplash again = launch();
        assertEquals("test.MAIN", shadowOf(again).getNextStartedActivity().getAction());
    }

    @Test
    public void comingBackToTheFrontShowsTheAdThenTheGuideOncePerInterval() {
        fetchAds(true);
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        // The screen's trip to the background and back is what starts the splash here; the started
        // intent is then used to build it.
        Intent intent = backInFront(screen);
        assertEquals(3, intent.getIntExtra("show_type_capability", 0));
        ActivityController<SplashActivity2> controller = Robolectric.buildActivity(SplashActivity2.class, intent).setup();
        SplashActivity2 splash = controller.get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_view).getVisibility());

        // Three seconds of looper time pass with the ad shown before the start button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView start = (TextView) splash.findViewById(R.id.start_btn);
        start.performClick();
        assertTrue(splash.isFinishing());
        // Drops intents still queued from earlier steps, so the last backInFront sees only what
        // the second return starts.
        shadowOf(app).clearNextStartedActivities();
        // The order copies a real return: the splash pauses, the screen resumes, then the splash
        // stops and is destroyed.
        controller.pause();
        screen.resume();
        controller.stop().destroy();
        // A second return inside the interval starts nothing.
        assertNull(backInFront(screen));
    }

    @Test
    public void livingSplashWithoutTheAdImageShowsTheGuideAtOnce() {
        fetchAds(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller only provides the intent the splash would be started with; the splash is
        // built from that intent below.
        SplashActivity2.launch(caller, false);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The cached image file is named from the hash of the ad's image URL; assertTrue also
        // checks that the file was there to delete.
        String key = HashUtils.hash(manager.getSplashAd().imageUrl);
        assertTrue(new File(new BitmapCache(app).getImagePath(key)).delete());

        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class, intent).setup().get();
        // Without its image the ad view stays gone and the guide is shown straight away.
        assertEquals(View.GONE, splash.findViewById(R.id.splash_view).getVisibility());
        assertEquals("Bind the joke app", ((TextView) splash.findViewById(R.id.hint_text)).getText().toString());
    }

    /** The screen in front goes to the background and comes back; returns what it started. */
    private static Intent backInFront(ActivityController<Screen> screen) {
        // Runs a full background and foreground cycle so the screen's pause and resume hooks both
        // run.
        screen.pause().stop().restart().start().resume();
        return shadowOf(screen.get()).getNextStartedActivity();
    }

    @Test
    public void comingBackToTheFrontWithoutAnAdShowsTheGuide() {
        server.store().splashAds.clear();
        fetchAds(false);
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        Intent intent = backInFront(screen);
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class, intent).setup().get();
        assertEquals("Bind the joke app", ((TextView) splash.findViewById(R.id.hint_text)).getText().toString());
    }
}
