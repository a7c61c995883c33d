/*
 * Tests the main screen by launching it as a launcher does, through the splash, against a local
 * content server whose store each test seeds or reads under its lock. start builds the splash,
 * runs five seconds of main-looper time, follows the intent the splash started to MainActivity and
 * records that controller in started, so tearDown can close each screen before stopping the
 * server. The static helpers list, rows, openTab, waitRows, launch and noBindAppGuide are shared
 * with AppStart. Tests cover the recent, hot, favourites and more tabs, a favourite made or taken
 * back in the viewer, refresh, download without a network, and the services started at launch and
 * stopped by a double back press.
 */
package com.ss.android.gallery.funny.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ss.android.common.pulltorefresh.PullToRefreshListView;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.activity.ExhibitionActivity2;
import com.ss.android.gallery.base.activity.SettingFragment;
import com.ss.android.gallery.base.db.PictureDBManager;
import com.ss.android.newmedia.BatchActionService;
import com.ss.android.newmedia.BitmapCache;
import com.ss.android.test.Accounts;
import com.ss.android.test.RealTabHost;
import com.ss.android.test.Screens;
import com.ss.android.test.Statics;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Json;
import standin.Store;

/**
 * Native graphics mode makes Robolectric render real pixels, which Screens.capture saves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class MainActivityTest {
    // A fresh server for each test; tearDown stops it after the screens are closed.
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        noBindAppGuide(server);
    }

    /** Offers no app for the splash's bind-app guide (ads), so the splash goes straight on. */
    static void noBindAppGuide(ContentServer server) {
        // The server reads the store on its own thread, so the apps list is cleared in place under
        // the store's lock.
        synchronized (server.store()) {
            ((List) server.store().appBind.get("apps")).clear();
        }
    }

    /**
     * The main screens started here. Each is destroyed after its test, so an image that loads late
     * lays out no screen of a test that has ended.
     */
    static final List<ActivityController<MainActivity>> started = new ArrayList<ActivityController<MainActivity>>();

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> main : started) {
            // started is static, so it is cleared below; otherwise the next test would close these
            // controllers again.
            main.close();
        }
        started.clear();
        server.stop();
    }

    static ListView list(Fragment fragment) {
        // list0 holds the pull-to-refresh wrapper, and getAdapterView gives the ListView inside
        // it.
        return ((PullToRefreshListView) fragment.getView().findViewById(R.id.list0)).getAdapterView();
    }

    static int rows(Fragment fragment) {
        ListView lv = list(fragment);
        // Header and footer views are counted by the adapter but are not pictures; e.g. an adapter
        // count of 12 with one header and one footer gives 10 rows.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Starts the app as a launcher does and returns the main screen it reaches. */
    static MainActivity launch() {
        // The controller is not returned, but start has already added it to started, so tearDown
        // still closes it.
        return start().get();
    }

    static ActivityController<MainActivity> start() {
        // The same action, category and task flags a launcher sends, aimed at the splash.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Five seconds of looper time lets the splash's delayed steps run, so it has started its
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Fails here when the splash started anything other than the main screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the splash's own intent, so any extras the splash set
        // reach it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        started.add(main);
        return main;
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
        // The screen is captured on each poll, and the wait ends once the image view in the list's
        // second child view has the CENTER_CROP scale type.
        Waits.until("thumbnail", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Screens.capture(main, "main_recent");
                ImageView thumb = (ImageView) list(recent).getChildAt(1).findViewById(R.id.imageview);
                return thumb.getScaleType() == ImageView.ScaleType.CENTER_CROP;
            }
        });
        assertTrue(rows(recent) >= 10);
        // the list's ad slot shows the exchange entry in the main screen's container
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_entry).getVisibility());
    }

    static Fragment openTab(MainActivity main, int index, String tag) {
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tag, main.getCurrentTag());
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static void waitRows(final Fragment fragment, final int n) {
        Waits.until(n + " rows", new Callable<Boolean>() {
            public Boolean call() {
                // The count must be exactly n, so a list that overshoots keeps the wait going
                // until Waits gives up.
                return rows(fragment) == n;
            }
        });
    }

    @Test
    public void hotTabShowsTodayAndItsTitleBarSwitchesToTheWeek() throws Exception {
        MainActivity main = launch();
        GifListFragment hot = (GifListFragment) openTab(main, 1, "hot");
        // of the seeded GIFs, 1 is less than a day old and 3 less than a week
        waitRows(hot, 1);
        // Tapping the title bar opens a popup that the fragment's title bar holds; its week entry
        // reloads the list with the week's GIFs.
        hot.getView().findViewById(R.id.title_layout).performClick();
        PopupWindow menu = (PopupWindow) hot.titleBar.popupRef.get();
        menu.getContentView().findViewById(R.id.hot_week).performClick();
        waitRows(hot, 3);
        // After the week entry, the fragment's hot type reads 2.
        assertEquals(2, hot.getHotType());
        Screens.capture(main, "main_hot_week");
    }

    @Test
    public void startsTheBackgroundWorkAndTwoBackPressesStopItAndLeave() throws Exception {
        // a full picture cache, oldest first: the screen trims it as it comes up
        File dir = new File(new BitmapCache(RuntimeEnvironment.getApplication()).getImageDir(null));
        dir.mkdirs();
        long time = System.currentTimeMillis() - 2000000L;
        // 1001 files with modification times one second apart, starting 2000000 ms ago, so 0.dat
        // is the oldest and 1000.dat the newest; launch must delete the first and keep the last.
        for (int i = 0; i < 1001; i++) {
            File file = new File(dir, i + ".dat");
            file.createNewFile();
            file.setLastModified(time + 1000L * i);
        }
        MainActivity main = launch();
        assertFalse(new File(dir, "0.dat").exists());
        assertTrue(new File(dir, "1000.dat").exists());
        List<String> started = new ArrayList<String>();
        // Drains the queue of services the screen started, since the one looked for may not be
        // first.
        for (Intent service; (service = shadowOf(main).getNextStartedService()) != null;) {
            started.add(service.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(BatchActionService.class.getName()));

        // The first back press only shows the tip and leaves the screen open; the second finishes
        // it and stops BatchActionService.
        main.onBackPressed();
        assertEquals(main.getString(R.string.back_pressed_continuous_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        List<String> stopped = new ArrayList<String>();
        for (Intent service; (service = shadowOf(main).getNextStoppedService()) != null;) {
            stopped.add(service.getComponent().getClassName());
        }
        assertTrue(stopped.toString(), stopped.contains(BatchActionService.class.getName()));
    }

    @Test
    public void favoritesTabSyncsAFavoriteMadeOnTheServer() throws Exception {
        Store store = server.store();
        Store.User fan;
        synchronized (store) {
            fan = store.userByName("picture_fan");
            for (Store.Item item : store.items) {
                // The isEmpty check lets only the first GIF in the store become the user's
                // server-side favourite.
                if (item.gif && fan.repins.isEmpty()) {
                    fan.repins.put(item.id, Store.now());
                }
            }
        }
        // Signs in after seeding, so the sync below finds that favourite on the server.
        Accounts.reset();
        Accounts.signIn(server, fan);
        final MainActivity main = launch();
        Fragment favor = openTab(main, 2, "favor");
        // Before the sync the favourites tab shows its empty view.
        Waits.until("empty favorites", new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE;
            }
        });
        // The sync button fetches the server's favourites, and the list then holds exactly that
        // one.
        favor.getView().findViewById(R.id.sync_favor).performClick();
        waitRows(favor, 1);
        Screens.capture(main, "main_favorites");
    }

    /**
     * Taps row index of a list tab, opens the viewer it starts over the main screen, favours (or
     * takes back) its picture and goes back to the main screen once the server has it.
     */
    void toggleFavoriteInViewer(ActivityController<MainActivity> app, Fragment tab, int index,
            final Store.User fan, final int repins) {
        ListView lv = list(tab);
        // Adapter positions count the header views, so row index sits at headerCount + index.
        int position = lv.getHeaderViewsCount() + index;
        // The item click gets a view fresh from the adapter, not one on screen, so it works
        // whether or not the row is laid out.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, 0);
        Intent detail = shadowOf(app.get()).getNextStartedActivity();
        // The main screen is paused and stopped before the viewer is set up, as when one activity
        // covers another.
        app.pause().stop();
        ActivityController<ExhibitionActivity2> viewer =
                Robolectric.buildActivity(ExhibitionActivity2.class, detail).setup();
        viewer.get().findViewById(R.id.action_favor).performClick();
        // repins is the user's total favourite count on the server: 1 after favouring, 0 after
        // taking it back.
        Waits.until(repins + " repins on the server", new Callable<Boolean>() {
            public Boolean call() {
                synchronized (server.store()) {
                    return fan.repins.size() == repins;
                }
            }
        });
        viewer.get().onBackPressed();
        // The viewer is torn down and the main screen restarted and resumed, as when coming back
        // to it.
        viewer.pause().stop().destroy();
        app.restart().start().resume();
    }

    @Test
    public void aFavoriteMadeOrTakenBackInTheViewerShowsOnTheFavoritesTab() throws Exception {
        // a store of its own: the one an earlier test made may hold that test's favourites
        Statics.clear(PictureDBManager.class, "instance");
        Store.User fan = server.store().userByName("picture_fan");
        Accounts.reset();
        Accounts.signIn(server, fan);
        ActivityController<MainActivity> app = start();
        // The favourites tab is opened first to keep its fragment, which the checks after each
        // viewer trip use; the recent tab is then opened again.
        final Fragment favor = openTab(app.get(), 2, "favor");
        Fragment recent = openTab(app.get(), 0, "recent");
        waitRows(recent, 10);
        // Favours the first recent picture, expecting 1 repin; the favourites tab then lists it,
        // and the second trip takes it back, expecting 0.
        toggleFavoriteInViewer(app, recent, 0, fan, 1);
        openTab(app.get(), 2, "favor");
        waitRows(favor, 1);
        toggleFavoriteInViewer(app, favor, 0, fan, 0);
        Waits.until("empty favorites", new Callable<Boolean>() {
            public Boolean call() {
                return favor.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void moreTabOpensSettingsWhoseNightSwitchCoversTheScreen() {
        MainActivity main = launch();
        Fragment more = openTab(main, 3, "more");
        assertTrue(more instanceof SettingFragment);
        ((CheckBox) more.getView().findViewById(R.id.checkbox_night_mode)).performClick();
        // The night switch shows a cover view in the main screen's layout, not in the fragment.
        assertEquals(View.VISIBLE, main.findViewById(R.id.night_mode_cover).getVisibility());
    }

    @Test
    public void refreshButtonPutsANewPictureOnTopAndShowsTheServersTip() throws Exception {
        MainActivity main = launch();
        final Fragment recent = main.getSupportFragmentManager().findFragmentByTag("recent");
        waitRows(recent, 10);
        String added;
        synchronized (server.store()) {
            // The new GIF's description is what the top row must show after the refresh.
            added = server.store().addItem("gif", true).description;
            // The tip is stored under the gif key, and the refresh shows its text in the notify
            // view.
            server.store().tips.put("gif", Json.obj("text", "Try the joke app"));
        }
        recent.getView().findViewById(R.id.top_refresh).performClick();
        // 10 rows before and 11 after, so the refresh added exactly the new picture.
        waitRows(recent, 11);
        TextView hint = (TextView) recent.getView().findViewById(R.id.notify);
        assertEquals("Try the joke app", hint.getText().toString());
        list(recent).setSelection(0);
        Screens.capture(main, "main_refreshed");
        // The child index of adapter position headerCount is that count minus the first visible
        // position; e.g. one header with first visible 0 gives child 1, the top picture.
        View top = list(recent).getChildAt(list(recent).getHeaderViewsCount() - list(recent).getFirstVisiblePosition());
        assertEquals(added, ((TextView) top.findViewById(R.id.desc)).getText().toString());
    }

    @Test
    public void downloadWithoutNetworkSaysSo() {
        MainActivity main = launch();
        Fragment recent = main.getSupportFragmentManager().findFragmentByTag("recent");
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and external storage reported as mounted, the download is refused
        // for the network alone, and the toast says so.
        shadowOf(cm).setActiveNetworkInfo(null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        recent.getView().findViewById(R.id.top_download).performClick();
        assertEquals(main.getString(R.string.hint_network_not_avail), ShadowToast.getTextOfLatestToast());
    }
}
