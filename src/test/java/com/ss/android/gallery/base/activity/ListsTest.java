/*
 * Drives the gallery list screens under Robolectric against a ContentServer that each test may
 * seed before opening a screen. Each test builds a screen with open and finds its list fragment
 * with list. It then polls with waitItems or Waits.until until the fragment's loading flag and
 * item count settle, since loads finish after the call that starts them returns. scrollToEnd moves
 * the list past its end to make the fragment ask for another page. The tab test clicks tabs and
 * idles the main looper so that each tab's fragment exists before it is queried.
 */
package com.ss.android.gallery.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabWidget;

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

import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

/**
 * NATIVE graphics lets Screens.capture draw the screens, and the RealTabHost shadows serve the tab
 * host of TabedTagGifListActivity in the last test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class ListsTest {
    // setUp starts a fresh server and tearDown stops it, so no test sees the items another test
    // added.
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens a list screen as a recommend banner does: tag, title and list type 1. */
    static <T extends FlowListActivity> T open(Class<T> screen, String tag) {
        // list_type 1 matches what RecommendActivityTest expects a banner click to send, and
        // flowScreenShowsTheTagAsAWaterfall reads the title "Tag " + tag back from R.id.title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("tag", tag).putExtra("title", "Tag " + tag).putExtra("list_type", 1);
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // are attached when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static GalleryListFragment list(FlowListActivity screen) {
        // findFragmentByTag gives null when the screen added no fragment under that tag, and
        // callers cast the result straight to the subclass they expect.
        return (GalleryListFragment) screen.getSupportFragmentManager().findFragmentByTag("gallery_list_fragment");
    }

    static void waitItems(final GalleryListFragment fragment, final int n) {
        Waits.until(n + " items", new Callable<Boolean>() {
            public Boolean call() {
                // The count alone could match while a further page is still loading, so the wait
                // also needs loading to be false. Because the count must equal n exactly, a list
                // that grows past n never satisfies the wait.
                return !fragment.loading && fragment.items.size() == n;
            }
        });
    }

    static void scrollToEnd(FlowListActivity screen, ListView list) throws Exception {
        // Five 2000-pixel scrolls, each after a capture, move the list up to 10000 pixels, which
        // the paging test relies on to reach the last row.
        for (int i = 0; i < 5; i++) {
            Screens.capture(screen, "list_end");
            list.scrollListBy(2000);
        }
    }

    @Test
    public void gifListLoadsMorePagesAtTheEndUntilAPageComesBackEmpty() throws Exception {
        // The store is locked while it is being seeded, so the server never reads a half-filled
        // tag.
        synchronized (server.store()) {
            for (int i = 0; i < 25; i++) {
                // Subtracting i makes each added item older than the one before, for example item
                // 24 is 24 below item 0, which gives the pages a strict order.
                server.store().addItem("heavy", false).behotTime -= i;
            }
        }
        GifListActivity screen = open(GifListActivity.class, "heavy");
        final GifListFragment fragment = (GifListFragment) list(screen);
        // The first page holds 20 items, and reaching its end must bring the total to 35.
        waitItems(fragment, 20);
        scrollToEnd(screen, fragment.listView);
        waitItems(fragment, 35);
        scrollToEnd(screen, fragment.listView);
        // The next page adds nothing, so the wait ends when listData.showTitle drops, and the
        // count must still be 35.
        Waits.until("no more pages", new Callable<Boolean>() {
            public Boolean call() {
                return !fragment.loading && !fragment.listData.showTitle;
            }
        });
        assertEquals(35, fragment.items.size());
    }

    @Test
    public void flowScreenShowsTheTagAsAWaterfall() throws Exception {
        final FlowActivity screen = open(FlowActivity.class, "comic");
        final FlowListFragment fragment = (FlowListFragment) list(screen);
        waitItems(fragment, 10);
        // The capture runs inside the poll, so the screen is drawn before each check of
        // R.id.flow_layout for cells.
        Waits.until("cells", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Screens.capture(screen, "flow_comic");
                return fragment.getView().findViewById(R.id.flow_layout) != null
                        && ((android.view.ViewGroup) fragment.getView().findViewById(R.id.flow_layout)).getChildCount() > 0;
            }
        });
        assertEquals("Tag comic", ((android.widget.TextView) screen.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void anEmptyTagSaysHaveARest() {
        // No items are seeded for "nothing" here, so the first load comes back empty and the hint
        // must show have_a_rest with zero items.
        GifListActivity screen = open(GifListActivity.class, "nothing");
        final GalleryListFragment fragment = list(screen);
        Waits.until("hint", new Callable<Boolean>() {
            public Boolean call() {
                return fragment.hintView.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(screen.getString(R.string.have_a_rest), fragment.hintView.getText().toString());
        assertEquals(0, fragment.items.size());
    }

    @Test
    public void tagTabsLoadRecentAndHotAndTheFavoriteGrid() throws Exception {
        // The screen is built directly rather than through open, with only the tag and title
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabedTagGifListActivity.class)
                .putExtra("tag", "gif").putExtra("title", "GIFs");
        final TabedTagGifListActivity screen = Robolectric.buildActivity(TabedTagGifListActivity.class, intent).setup().get();
        TabWidget tabs = (TabWidget) screen.findViewById(android.R.id.tabs);
        waitItems((GalleryListFragment) screen.tabAdapter.getFragmentAt(0), 10);
        tabs.getChildTabViewAt(1).performClick();
        // Idling runs what the tab click queued on the main looper, so tab 1's fragment exists
        // before waitItems asks the adapter for it.
        shadowOf(Looper.getMainLooper()).idle();
        // of the seeded GIFs, 1 is less than a day old
        waitItems((GalleryListFragment) screen.tabAdapter.getFragmentAt(1), 1);
        // Advancing the clock one second lets delayed main-thread work run before the capture.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Screens.capture(screen, "tabed_tag_hot");
        tabs.getChildTabViewAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The third tab is the favourite grid, which shows the sync button and hides the download
        // button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sync_favor).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.download).getVisibility());
    }
}
