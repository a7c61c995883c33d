package com.ss.android.gallery.funny.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ss.android.common.pulltorefresh.PullToRefreshListView;
import com.ss.android.gallery.base.R;
import com.ss.android.test.RealTabHost;
import com.ss.android.test.Screens;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class MainActivityTest {
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        noBindAppGuide(server);
    }

    /** Offers no app for the splash's bind-app guide (ads), so the splash goes straight on. */
    static void noBindAppGuide(ContentServer server) {
        synchronized (server.store()) {
            ((List) server.store().appBind.get("apps")).clear();
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static ListView list(Fragment fragment) {
        return ((PullToRefreshListView) fragment.getView().findViewById(R.id.list0)).getAdapterView();
    }

    static int rows(Fragment fragment) {
        ListView lv = list(fragment);
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Starts the app as a launcher does and returns the main screen it reaches. */
    static MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void launcherReachesMainScreenWithRecentList() throws Exception {
        final MainActivity main = launch();
        assertEquals("recent", main.getCurrentTag());
        final Fragment recent = main.getSupportFragmentManager().findFragmentByTag("recent");
        Waits.until("recent list", new Callable<Boolean>() {
            public Boolean call() {
                return rows(recent) > 0;
            }
        });
        Waits.until("thumbnail", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Screens.capture(main, "main_recent");
                ImageView thumb = (ImageView) list(recent).getChildAt(1).findViewById(R.id.imageview);
                return thumb.getScaleType() == ImageView.ScaleType.CENTER_CROP;
            }
        });
        assertTrue(rows(recent) >= 10);
    }
}
