/*
 * Exercises the app's local item store through the PictureDBManager singleton: saving a list and
 * reading it from a saved position, merging server favourites with local ones, and keeping item
 * actions until they are confirmed. setUp derives a base from System.nanoTime, so each test's tag
 * and group ids differ from those of earlier tests in the same store. image(n) builds item base +
 * n with behotTime 1000 + n, and ids maps results back to n. Writes made through AppContext show
 * up later, so tests poll with Waits.until before asserting.
 */
package com.ss.android.newmedia;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.db.PictureDBManager;
import com.ss.android.sdk.ItemTypeProvider;
import com.ss.android.sdk.app.ActionToken;
import com.ss.android.test.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The local item store, as the app uses it through PictureDBManager. The store is one per
 * process, so each test keeps to its own tag and item ids.
 */
@RunWith(RobolectricTestRunner.class)
public class AbsDbHelperTest {
    Context context;
    PictureDBManager db;
    String tag;
    long base;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = PictureDBManager.getInstance(context);
        // Microseconds of nanoTime: the tag is t followed by this number, and item ids count up
        // from it.
        base = System.nanoTime() / 1000;
        tag = "t" + base;
    }

    GalleryImage image(int n) {
        GalleryImage image = new GalleryImage(base + n);
        image.tag = tag;
        // behotTime is 1000 + n, so the saved position 1005 below refers to image 5.
        image.behotTime = 1000 + n;
        return image;
    }

    List<Long> ids(List items) {
        List<Long> ids = new ArrayList<Long>();
        for (Object item : items) {
            ids.add(((GalleryImage) item).groupId - base);
        }
        return ids;
    }

    @Test
    public void readsTheListAroundTheSavedPosition() throws Exception {
        List<GalleryImage> images = new ArrayList<GalleryImage>();
        for (int n = 0; n < 10; n++) {
            images.add(image(n));
        }
        db.saveList(images, 1, 0);
        db.savePosition(tag, 1005);
        final List list = new ArrayList();
        Waits.until("position saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list is cleared on each poll, so a failed try leaves no rows for the next
                // one.
                list.clear();
                return db.queryByPos(tag, 1, list) > 0;
            }
        });
        // Rows come newest behotTime first, so image 9 leads and image 0 ends the list.
        assertEquals(Arrays.asList(9L, 8L, 7L, 6L, 5L, 4L, 3L, 2L, 1L, 0L), ids(list));
        // The result is the saved item's index in that order: 9, 8, 7, 6 come before 5, giving 4.
        assertEquals(4, db.queryByPos(tag, 1, new ArrayList()));
    }

    @Test
    public void mergesServerFavouritesKeepingNewerLocalOnes() throws Exception {
        db.saveList(Arrays.asList(image(1), image(2)), 1, 0);
        GalleryImage local = image(2);
        local.deleted = true;
        // Action 4 at 500000 ms makes image 2 a local favourite, which the wait confirms through
        // queryByFavor.
        AppContext.getInstance().onItemAction(4, 500 * 1000L, local);
        Waits.until("local favourite", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return db.queryByFavor(tag, true).size() == 1;
            }
        });
        GalleryImage a = image(1);
        a.timestamp = 300;
        GalleryImage b = image(2);
        b.timestamp = 400;
        GalleryImage c = image(3);
        c.timestamp = 200;
        // new to the store (c) or not a favourite here yet (a): unread
        assertEquals(2, db.insertList(Arrays.asList(a, b, c)));
        List favourites = db.queryByFavor(tag, true);
        // Newest timestamp first: b keeps its local 500, which is newer than the server's 400,
        // then a with 300 and c with 200.
        assertEquals(Arrays.asList(2L, 1L, 3L), ids(favourites));
        assertEquals(500, ((GalleryImage) favourites.get(0)).timestamp);
    }

    @Test
    public void keepsActionsUntilTheServerHasThem() throws Exception {
        final GalleryImage image = image(1);
        db.saveList(Arrays.asList(image), 1, 0);
        AppContext app = AppContext.getInstance();
        app.onItemAction(1, 10000L, image);
        app.onItemAction(4, 20000L, image);
        // Two diggs and a favourite, each at its own time in milliseconds.
        app.onItemAction(1, 30000L, image);
        // the second digg takes the first one's place
        Waits.until("actions kept", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<ActionToken> kept = pending(image);
                // The wait ends once two tokens are left and the first is no longer the 10000 ms
                // digg.
                return kept.size() == 2 && kept.get(0).timeMillis != 10000L;
            }
        });
        // Oldest first, so after the replacement the digg at 30000 ms sits after the favourite at
        // 20000 ms.
        assertEquals(30000L, pending(image).get(1).timeMillis);

        // the digg went through at once: its record goes, and the new counts are stored
        image.diggCount = 7;
        // Success for the 30000 ms digg removes its token and stores the item's digg count of 7.
        app.onItemActionResult(1, 30000L, image, true);
        Waits.until("digg confirmed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pending(image).size() == 1;
            }
        });
        assertEquals(4, pending(image).get(0).actionType);
        // The stored item now carries the new digg count.
        assertEquals(7, ((GalleryImage) db.queryList(tag, 1, 1, 0).get(0)).diggCount);

        // Confirming the remaining token removes it, leaving this image with no pending actions.
        db.confirmPendingActionsV2(pending(image));
        assertEquals(0, pending(image).size());
    }

    /** The kept actions of image, oldest first. */
    List<ActionToken> pending(GalleryImage image) {
        List<ActionToken> mine = new ArrayList<ActionToken>();
        // Pending actions are read for all items, and other tests share the store, so only this
        // image's group id is kept.
        for (Object token : db.getPendingActionsV2(0, 1000)) {
            if (((ActionToken) token).groupId == image.groupId) {
                mine.add((ActionToken) token);
            }
        }
        return mine;
    }
}
