/*
 * Tests BatchActionService, which sends item actions kept in the local database to the server.
 * setUp records a digg on one store item through AppContext and waits until it shows among the
 * pending actions. One test lets the service sync it and checks that the server's digg count rose
 * by one and the action was removed. The other stops the server first and checks that the action
 * is still kept.
 */
package com.ss.android.newmedia;

import static org.junit.Assert.assertEquals;

import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.db.PictureDBManager;
import com.ss.android.sdk.app.ActionToken;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class BatchActionServiceTest {
    ContentServer server;
    ServiceController<BatchActionService> service;
    Store.Item item;
    GalleryImage image;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        item = server.store().items.get(3);
        image = new GalleryImage(item.id);
        image.tag = item.tag;
        image.userDigged = true;
        // a digg made without network: kept until synced
        AppContext.getInstance().onItemAction(1, System.currentTimeMillis(), image);
        Waits.until("action kept", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pending() == 1;
            }
        });
        // Only built here, so each test can choose what happens before create and startCommand.
        service = Robolectric.buildService(BatchActionService.class);
    }

    @After
    public void tearDown() {
        service.destroy();
        server.stop();
    }

    /**
     * Only tokens with this image's groupId are counted, so other pending actions in the database
     * do not change the result.
     */
    int pending() {
        int n = 0;
        for (Object token : PictureDBManager.getInstance(RuntimeEnvironment.getApplication()).getPendingActionsV2(0, 1000)) {
            n += ((ActionToken) token).groupId == image.groupId ? 1 : 0;
        }
        return n;
    }

    @Test
    public void sendsKeptActionsAndForgetsThemOnceTaken() throws Exception {
        final int diggs = item.diggCount;
        service.create().startCommand(0, 1);
        Waits.until("action synced", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pending() == 0;
            }
        });
        // The store's item is updated when the server takes the action; one kept digg adds exactly
        // one.
        assertEquals(diggs + 1, item.diggCount);
    }

    @Test
    public void keepsActionsTheServerDidNotTake() throws Exception {
        // With the server stopped, the service's send cannot succeed.
        server.stop();
        final BatchActionService running = service.create().startCommand(0, 1).get();
        Waits.until("sync tried", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test treats the action thread reaching a timed wait as the end of its send
                // attempt; the action must still be pending at that point.
                return running.actionThread.getState() == Thread.State.TIMED_WAITING;
            }
        });
        assertEquals(1, pending());
    }
}
