/*
 * Drives the batch picture download end to end. showList creates a FragmentActivity and
 * initialises GalleryApp with it, then builds DownloadService from the intent that start
 * requested. It then attaches a ListFragment subclass that loads a tag's list from a local
 * ContentServer. Tests queue the list with startDownload or DownloadService.setDownloadQueue, then
 * poll for notifications posted under R.id ids. They cover the confirm prompt off wifi, losing and
 * regaining the network, and missing or unusable external storage. tearDown destroys the service,
 * if one was built, before stopping the server.
 */
package com.ss.android.gallery.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ss.android.common.util.HashUtils;
import com.ss.android.gallery.base.activity.GalleryListFragment;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private ContentServer server;
    private Application app;
    private ConnectivityManager connectivity;
    /**
     * Set only by showList. It stays null in a test that never shows the list, which is why
     * tearDown checks it.
     */
    private ServiceController<DownloadService> service;

    /** A list tab: GalleryListFragment with the two views it touches, noting saved pictures. */
    public static class ListFragment extends GalleryListFragment {
        /**
         * Filled from onPictureSaved. The first test compares its size with the number of list
         * items.
         */
        final List<String> saved = new ArrayList<String>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Creates the progressBar and hintView fields the base class writes to. It returns
            // them in a bare FrameLayout in place of an inflated layout.
            FrameLayout root = new FrameLayout(getActivity());
            progressBar = new ProgressBar(getActivity());
            hintView = new TextView(getActivity());
            root.addView(progressBar);
            root.addView(hintView);
            return root;
        }

        /**
         * Left empty, like showItems, refreshAdapter and getCurrentItem below: these tests read
         * the loaded items directly and need no list UI.
         */
        @Override
        protected void initViews() {
        }

        @Override
        protected void showItems(List items) {
        }

        @Override
        protected void refreshAdapter() {
        }

        @Override
        protected GalleryImage getCurrentItem() {
            return null;
        }

        @Override
        protected void onPictureSaved(String postId) {
            saved.add(postId);
        }

        /**
         * Exposes the base class's items so tests and the waits can read the loaded list.
         */
        List<GalleryImage> items() {
            return items;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        // Storage is mounted by default so downloads have a cache folder. The storage test
        // switches it off itself.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        // Kept so tests can swap the active network through its shadow.
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        server.stop();
    }

    /** The app on screen: the first screen attaches (which starts the service), then the recent list of tag loads. */
    ListFragment showList(String tag) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GalleryApp.getInstance().init(activity);
        // The service isn't started for real. The test takes the intent that was requested and
        // builds the service from it, with startCommand given flags 0 and start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);

        final ListFragment list = new ListFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putInt("list_type", 1);
        list.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commit();
        // Runs the fragment transaction now, so the fragment is attached and begins loading before
        // the wait.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Returns only once the first page of items has arrived.
        Waits.until("the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !list.items().isEmpty();
            }
        });
        return list;
    }

    /**
     * Wraps notification(id) as a condition for Waits.until. It becomes true once something is
     * posted under that id.
     */
    Callable<Boolean> notified(final int id) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notification(id) != null;
            }
        };
    }

    /**
     * The shadow NotificationManager returns the notification last posted under this id, or null.
     */
    Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    String text(int id) {
        return shadowOf(notification(id)).getContentText().toString();
    }

    @Test
    public void downloadEntryQueuesTheListAndTheServiceFetchesEveryPicture() throws Exception {
        // A connected mobile network, not wifi, which makes startDownload ask before downloading.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        final ListFragment list = showList("heavy");
        List<GalleryImage> items = list.items();

        list.startDownload();
        // off wifi the user is asked first
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the queued work the button triggered, so the service gets the queue.
        shadowOf(Looper.getMainLooper()).idle();
        Waits.until("the download is done", notified(R.id.notify_download_done));

        // The done text is formatted with the item count. The in-progress notification under
        // notify_downloading has been removed.
        assertEquals(String.format(app.getString(R.string.notify_download_done), items.size()), text(R.id.notify_download_done));
        assertNull(notification(R.id.notify_downloading));
        ImageCache cache = new ImageCache(app);
        for (GalleryImage item : items) {
            // Each picture is cached under the hash of its large URL and its item is marked
            // selected.
            assertTrue(cache.isDownloaded(HashUtils.hash(item.largeUrl)));
            assertTrue(item.selected);
        }
        // Polled rather than asserted: the fragment should hear one onPictureSaved for every item
        // in the list.
        Waits.until("the list hears of every picture", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.saved.size() == list.items().size();
            }
        });
    }

    @Test
    public void withoutNetworkTheDownloadWaitsAndGoesOnWhenItIsBack() throws Exception {
        ListFragment list = showList("comic");
        // The current network is kept so it can be restored below.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Broadcasting the change tells the app, including the running service, that the network
        // is gone. Idling delivers it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // the entry refuses a new download (MainActivityTest.downloadWithoutNetworkSaysSo); one queued
        // before the network went keeps waiting for it
        DownloadService.setDownloadQueue(list.items(), 0, list.items().size());
        // The waiting notice goes out under notify_downloading, formatted with 0 done of the
        // list's size.
        Waits.until("the waiting notice", notified(R.id.notify_downloading));
        assertEquals(String.format(app.getString(R.string.notify_download_wait_network), 0, list.items().size()),
                text(R.id.notify_downloading));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Restoring the network and broadcasting again lets the waiting download continue to its
        // done notice.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Waits.until("the download is done", notified(R.id.notify_download_done));
    }

    @Test
    public void withoutTheCardNothingIsQueuedAndALostCardStopsTheDownload() throws Exception {
        ListFragment list = showList("meng");
        // The cache folder path is captured while the card still counts as mounted.
        File folder = new File(new ImageCache(app).getImageDir(null));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        list.startDownload();
        // With the card removed, startDownload shows the hint toast and never reaches the confirm
        // dialog.
        assertEquals(app.getString(R.string.hint_sdcard_not_avail), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // the card goes while the service runs: its cache folder can no longer be made
        deleteTree(folder);
        // A plain file now stands where the cache folder goes, so creating the folder fails. The
        // service then stops with the card-unavailable text.
        assertTrue(folder.createNewFile());
        DownloadService.setDownloadQueue(list.items(), 0, list.items().size());
        Waits.until("the stop notice", notified(R.id.notify_download_done));
        assertEquals(app.getString(R.string.notify_download_sdcard_not_avail), text(R.id.notify_download_done));
    }

    /**
     * Deletes depth-first, children before their folder, because a folder that still has entries
     * can't be deleted. listFiles returns null for a plain file, which ends the recursion.
     */
    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
