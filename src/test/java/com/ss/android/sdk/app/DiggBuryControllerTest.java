package com.ss.android.sdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.newmedia.AppContext;
import com.ss.android.test.Accounts;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class DiggBuryControllerTest {
    ContentServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anItemIsDiggedOrBuriedOnce() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        Accounts.reset();
        final Store.Item it = server.store().items.get(3);
        final int diggs = it.diggCount;
        GalleryImage item = new GalleryImage(it.id);
        item.tag = it.tag;
        item.diggCount = diggs;
        item.buryCount = it.buryCount;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView digg = new TextView(activity);
        TextView bury = new TextView(activity);
        new DiggBuryController(activity, AppContext.getInstance(), digg, bury).bind(item);

        digg.performClick();
        assertEquals("Liked " + (diggs + 1), digg.getText().toString());
        assertFalse(digg.isEnabled());
        assertFalse(bury.isEnabled());
        Waits.until("the server's digg", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (it) {
                    return it.diggCount == diggs + 1;
                }
            }
        });
        bury.performClick();
        assertEquals("You already liked this", ShadowToast.getTextOfLatestToast());
        digg.performClick();
        assertEquals(diggs + 1, item.diggCount);
        assertEquals(it.buryCount, item.buryCount);
    }
}
