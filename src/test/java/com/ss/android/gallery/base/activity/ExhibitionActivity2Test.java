/*
 * Opens ExhibitionActivity2, the picture viewer, the way the list screen does. fetch runs a
 * GalleryQueryThread against a local ContentServer. open stores the result in GalleryApp's item
 * cache and launches the activity with matching extras. holder finds a pager page's ItemViewHolder
 * through the tag on the desc view's parent. shown, failed and flag build conditions for
 * Waits.until. Tests cover download with progress and prefetch, GIF playback, loading more rank
 * items, zoom, full mode, comments, favourites, digg, saving, sharing, the mobile-network alert
 * and the retry view. setUp gives each test a fresh PictureDBManager, and tearDown closes every
 * viewer that was opened.
 */
package com.ss.android.gallery.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ss.android.common.AppInfoProvider;
import com.ss.android.common.imagezoom.ImageViewTouch;

import com.ss.android.common.util.HashUtils;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.ImageCache;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryConfig;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.data.GalleryQuery;
import com.ss.android.gallery.base.db.PictureDBManager;
import com.ss.android.gallery.base.task.GalleryQueryThread;
import com.ss.android.gallery.base.task.QueryCallback;
import com.ss.android.gallery.base.task.QueryResultHandler;
import com.ss.android.gallery.funny.FunnyGalleryApp;
import com.ss.android.sdk.CommentDialog;
import com.ss.android.sdk.app.ActionToken;
import com.ss.android.test.Accounts;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExhibitionActivity2Test {
    private ContentServer server;
    /**
     * Static so that open, itself static, can record each controller. tearDown walks the list and
     * then clears it.
     */
    private static final List<ActivityController<ExhibitionActivity2>> opened =
            new ArrayList<ActivityController<ExhibitionActivity2>>();

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        // Storage is mounted so pictures can be cached and saved to the album.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a store of its own: the one an earlier test made may still hold that test's actions
        Statics.clear(PictureDBManager.class, "instance");
    }

    @After
    public void tearDown() {
        // leaving the viewers stops their loaders and GIF threads
        for (ActivityController<ExhibitionActivity2> controller : opened) {
            // Each viewer goes through pause, stop and destroy in that order, as the system would
            // take it down.
            controller.pause().stop().destroy();
        }
        opened.clear();
        server.stop();
    }

    /** The list as GalleryListFragment loads it: the first page of listType for tag. */
    static List<GalleryImage> fetch(String tag, int listType) {
        final List<GalleryImage> items = new ArrayList<GalleryImage>();
        // A one-element array lets the anonymous callback set the flag. It is set on failure too,
        // so the wait ends with an empty list instead of timing out.
        final boolean[] done = new boolean[1];
        QueryCallback callback = new QueryCallback() {
            @Override
            public void onQueryResult(boolean success, GalleryQuery query) {
                if (success) {
                    items.addAll(query.items);
                }
                done[0] = true;
            }
        };
        GalleryQuery query = new GalleryQuery(1, false, tag, 0, 0, 20, listType, 0, false);
        // QueryResultHandler carries the thread's result back to the callback. fetch blocks in
        // Waits.until until done is set.
        new GalleryQueryThread(RuntimeEnvironment.getApplication(), new QueryResultHandler(callback), query).start();
        Waits.until("the list", flag(done));
        return items;
    }

    /** Opens the viewer as GalleryListFragment.openDetail does for a tap on item page. */
    static ExhibitionActivity2 open(String tag, boolean gif, int listType, List<GalleryImage> items, int page) {
        GalleryConfig listData = new GalleryConfig();
        listData.items = items;
        listData.page = page;
        // The cache key of tag, list type and -1 must match the tag, list_type and hot_type extras
        // below, or the viewer won't find the list. page selects the item it opens on.
        GalleryApp.getInstance().putCachedItem(tag, listType, -1, listData);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExhibitionActivity2.class);
        intent.putExtra("title", "Recent");
        intent.putExtra("tag", tag);
        intent.putExtra("is_gif", gif);
        intent.putExtra("list_type", listType);
        intent.putExtra("hot_type", -1);
        // setup runs the activity through create, start and resume.
        ActivityController<ExhibitionActivity2> controller = Robolectric.buildActivity(ExhibitionActivity2.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    static ItemViewHolder holder(ExhibitionActivity2 activity, int position) {
        // The pager keeps only some pages as children, so a position that hasn't been built yields
        // null.
        ViewGroup pager = activity.imagePager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page's holder sits in the tag of the desc view's parent, so pages are matched
            // by the position stored in the holder.
            View header = (View) pager.getChildAt(i).findViewById(R.id.desc).getParent();
            ItemViewHolder holder = (ItemViewHolder) header.getTag();
            if (holder.position == position) {
                return holder;
            }
        }
        return null;
    }

    static Callable<Boolean> shown(final ExhibitionActivity2 activity, final int position) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ItemViewHolder h = holder(activity, position);
                // A page counts as shown once its content view is visible, not merely once its
                // holder exists.
                return h != null && h.contentView.getVisibility() == View.VISIBLE;
            }
        };
    }

    static Callable<Boolean> flag(final boolean[] done) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        };
    }

    @Test
    public void picturesDownloadWithProgressAndNextOnesArePrefetched() throws Exception {
        List<GalleryImage> items = fetch("heavy", 1);
        ExhibitionActivity2 activity = open("heavy", false, 1, items, 1);

        Waits.until("page 1 shows its picture", shown(activity, 1));
        ItemViewHolder page = holder(activity, 1);
        // A shown page has its progress bar at 100 and a decoded bitmap in its image view.
        assertEquals(100, page.progress.getProgress());
        assertTrue(((BitmapDrawable) page.image.getDrawable()).getBitmap().getWidth() > 0);
        assertEquals(items.get(1).description, page.label.getText().toString());
        Screens.capture(activity, "detail_picture");

        final ImageCache cache = new ImageCache(activity);
        // Opened on page 1, the viewer is expected to prefetch item 3, two pages ahead.
        final String next = HashUtils.hash(items.get(3).largeUrl);
        Waits.until("the picture two pages on is prefetched", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cache.isDownloaded(next);
            }
        });

        // Paging to 2 must show that picture and update currentIndex.
        activity.imagePager.setCurrentItem(2);
        Waits.until("page 2 shows its picture", shown(activity, 2));
        assertEquals(2, activity.currentIndex);
    }

    @Test
    public void gifPlaysFrameByFrameOnTheCurrentPage() throws Exception {
        List<GalleryImage> items = fetch("gif", 1);
        ExhibitionActivity2 activity = open("gif", true, 1, items, 0);

        Waits.until("the GIF is parsed", shown(activity, 0));
        final ItemViewHolder page = holder(activity, 0);
        assertEquals(View.VISIBLE, page.gifView.getVisibility());
        // Each poll adds the drawable's current bitmap to the set. The wait ends once four
        // different frame bitmaps have been seen, so the GIF must really step through its frames.
        final Set<Bitmap> frames = new HashSet<Bitmap>();
        Waits.until("all four frames are shown in turn", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                BitmapDrawable frame = (BitmapDrawable) page.gifView.getDrawable();
                if (frame != null) {
                    frames.add(frame.getBitmap());
                }
                return frames.size() == 4;
            }
        });
        Screens.capture(activity, "detail_gif");
    }

    @Test
    public void rankListLoadsMoreNearItsEndOpensSimilarTagAndReturnsThePage() throws Exception {
        List<GalleryImage> items = fetch("__all__", 4);
        // The first rank page holds 20 items.
        assertEquals(20, items.size());
        // Opening on item 17, close to the end of the 20, makes the viewer load the next page. The
        // wait expects 10 more, giving 30 in both the items and the pager adapter.
        final ExhibitionActivity2 activity = open("__all__", false, 4, items, 17);

        Waits.until("the last 10 of 30 pictures are paged in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.items.size() == 30 && activity.imagePager.getAdapter().getCount() == 30;
            }
        });
        GalleryImage item = activity.items.get(17);
        // The similar button starts TabedTagActivity with the current item's tag.
        activity.titleBar.findViewById(R.id.btn_similar).performClick();
        Intent similar = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabedTagActivity.class.getName(), similar.getComponent().getClassName());
        assertEquals(item.tag, similar.getStringExtra("tag"));

        // Back finishes with RESULT_OK and the current index 17. The cached list now holds all 30
        // items, so the list screen can resume where the viewer left off.
        activity.backButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(17, shadowOf(activity).getResultIntent().getIntExtra("index", -1));
        assertEquals(30, GalleryApp.getInstance().getCachedItem("__all__", 4, -1).items.size());
    }

    @Test
    public void tapOnThePictureOpensItFullSizeToZoom() throws Exception {
        ExhibitionActivity2 activity = open("heavy", false, 1, fetch("heavy", 1), 0);
        Waits.until("page 0 shows its picture", shown(activity, 0));

        holder(activity, 0).image.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageViewTouch zoom = (ImageViewTouch) dialog.findViewById(R.id.full_image);
        // The zoom dialog's bitmap width equals the item's largeWidth, so the full-size picture is
        // shown rather than a scaled one.
        assertEquals(activity.items.get(0).largeWidth, ((BitmapDrawable) zoom.getDrawable()).getBitmap().getWidth());
    }

    /** An app variant that blocks the tag's URLs (isBlockedUrl) opens pages in full mode. */
    @Test
    public void fullModeShowsOnlyThePictureUntilTapped() throws Exception {
        // This variant answers true for every URL and is initialised with the application before
        // the viewer opens.
        new FunnyGalleryApp((AppInfoProvider) RuntimeEnvironment.getApplication()) {
            @Override
            public boolean isBlockedUrl(String url) {
                return true;
            }
        }.init(RuntimeEnvironment.getApplication());
        final ExhibitionActivity2 activity = open("heavy", false, 1, fetch("heavy", 1), 0);
        Waits.until("the full-mode picture", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ItemViewHolder h = holder(activity, 0);
                // Full mode is recognised by the page's thumbnail becoming visible.
                return h != null && h.thumbnail.getVisibility() == View.VISIBLE;
            }
        });
        ItemViewHolder page = holder(activity, 0);
        assertEquals(View.GONE, activity.titleBar.getVisibility());
        assertEquals(View.INVISIBLE, page.detailPage.getVisibility());
        Screens.capture(activity, "detail_full_mode");

        // Tapping the full-mode layout brings back both bars and the detail page and hides the
        // full-mode view.
        page.fullModeLayout.performClick();
        assertEquals(View.VISIBLE, activity.titleBar.getVisibility());
        assertEquals(View.VISIBLE, activity.toolBar.getVisibility());
        assertEquals(View.VISIBLE, page.detailPage.getVisibility());
        assertEquals(View.INVISIBLE, page.fullModeView.getVisibility());
    }

    @Test
    public void commentOpensTheComposerForThePicture() throws Exception {
        ExhibitionActivity2 activity = open("heavy", false, 1, fetch("heavy", 1), 0);
        // The composer opens without waiting for the picture to load.
        activity.commentButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommentDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPostedCommentShowsInThePagesCount() throws Exception {
        // Accounts are reset, then a store user is signed in so the comment can be posted.
        Accounts.reset();
        Accounts.signIn(server, server.store().userByName("picture_fan"));
        List<GalleryImage> items = fetch("heavy", 1);
        int page = 0;
        // Finds the first item with no comments, so the count after posting is exactly 1. If every
        // item has comments, items.get throws once the index runs past the end.
        while (items.get(page).commentCount > 0) {
            page++;
        }
        ExhibitionActivity2 activity = open("heavy", false, 1, items, page);
        Waits.until("the page shows its picture", shown(activity, page));
        activity.commentButton.performClick();
        final CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ss_share_text)).setText("Nice one");
        // The post is complete once the dialog has closed itself.
        dialog.findViewById(R.id.ss_share_btn).performClick();
        Waits.until("the post", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !dialog.isShowing();
            }
        });
        TextView count = holder(activity, page).commentCountView;
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals(String.format(activity.getString(R.string.ss_comment_count_fmt), 1), count.getText().toString());
    }

    @Test
    public void nightModeCoversTheViewer() throws Exception {
        // Night mode is switched on before the viewer opens, so the cover is visible straight
        // after setup.
        GalleryApp.getInstance().setNightMode(true);
        ExhibitionActivity2 activity = open("heavy", false, 1, fetch("heavy", 1), 0);
        assertEquals(View.VISIBLE, activity.nightModeCover.getVisibility());
    }

    @Test
    public void favouriteMarksTheItemInTheStoreAndAFavouriteAgainTakesItBack() throws Exception {
        final ExhibitionActivity2 activity = open("heavy", false, 1, fetch("heavy", 1), 0);
        Waits.until("page 0 shows its picture", shown(activity, 0));
        final GalleryImage item = activity.items.get(0);
        // The repin count before the first tap. The first tap shows count+1, and the item must
        // hold count again after the second.
        int count = item.repinCount;

        activity.favorButton.performClick();
        assertEquals(activity.getString(R.string.toast_favored), ShadowToast.getTextOfLatestToast());
        assertEquals(String.format(activity.getString(R.string.ss_favor_count_fmt), count + 1),
                holder(activity, 0).favorCountView.getText().toString());
        // the first favourite asks once whether to share favourites to the bound accounts
        assertEquals(activity.getString(R.string.ss_hint_share_when_favor),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        final PictureDBManager db = PictureDBManager.getInstance(activity);
        Waits.until("the store lists it as a favourite with a repin action", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first ten pending actions are read. The first one must carry actionType 4.
                List<?> actions = db.getPendingActionsV2(0, 10);
                return favourite(db, item) && !actions.isEmpty()
                        && ((ActionToken) actions.get(0)).actionType == 4;
            }
        });

        // A second tap takes the favourite back, with its own toast.
        activity.favorButton.performClick();
        assertEquals(activity.getString(R.string.toast_unfavored), ShadowToast.getTextOfLatestToast());
        Waits.until("the store drops the favourite", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !favourite(db, item);
            }
        });
        assertEquals(count, item.repinCount);
    }

    /**
     * Scans the tag's favourites for an item with the same groupId.
     */
    static boolean favourite(PictureDBManager db, GalleryImage item) {
        for (Object o : db.queryByFavor(item.tag, true)) {
            if (((GalleryImage) o).groupId == item.groupId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void diggIsCountedOnTheServerOnce() throws Exception {
        ExhibitionActivity2 activity = open("heavy", false, 1, fetch("heavy", 1), 0);
        Waits.until("page 0 shows its picture", shown(activity, 0));
        final GalleryImage item = activity.items.get(0);
        // The server's copy of the item, used to check that the digg reached the server.
        final Store.Item onServer = server.store().item(item.groupId);
        final int diggs = onServer.diggCount;
        final int buries = item.buryCount;
        TextView digg = holder(activity, 0).diggView;
        TextView bury = holder(activity, 0).buryView;

        // The digg updates its own label to the server count plus one and disables both digg and
        // bury at once, before the server has answered.
        digg.performClick();
        assertEquals(String.format(activity.getString(R.string.ss_action_digg_done_fmt), diggs + 1),
                digg.getText().toString());
        assertFalse(digg.isEnabled());
        assertFalse(bury.isEnabled());
        Waits.until("the server counts the digg", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads lock the store because the server's request threads update diggCount.
                synchronized (server.store()) {
                    return onServer.diggCount == diggs + 1;
                }
            }
        });
        // a bury after it, or a second digg, is refused
        bury.performClick();
        // The text is hardcoded here rather than read from a string resource.
        assertEquals("You already liked this", ShadowToast.getTextOfLatestToast());
        digg.performClick();
        // The second digg adds nothing, and the bury count is unchanged.
        assertEquals(diggs + 1, item.diggCount);
        assertEquals(buries, item.buryCount);
    }

    @Test
    public void savePutsThePictureInTheAlbum() throws Exception {
        ExhibitionActivity2 activity = open("heavy", false, 1, fetch("heavy", 1), 0);
        Waits.until("page 0 shows its picture", shown(activity, 0));

        activity.downloadButton.performClick();
        assertEquals(activity.getString(R.string.save_image_to_album), ShadowToast.getTextOfLatestToast());
        // The album is a folder named after the package under the public Pictures folder. Exactly
        // one file is expected in it.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getPackageName());
        assertEquals(1, album.list().length);
    }

    @Test
    public void shareMenuSharesTheTextAndPictureThroughTheSystem() throws Exception {
        ExhibitionActivity2 activity = open("heavy", false, 1, fetch("heavy", 1), 0);
        Waits.until("page 0 shows its picture", shown(activity, 0));
        GalleryImage item = activity.items.get(0);

        activity.shareButton.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // Finds and clicks the menu entry whose text is the system-share label.
        clickText(menu.getWindow().getDecorView(), activity.getString(R.string.action_share_system));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual send intent as EXTRA_INTENT. It carries an image type and
        // text containing the item's share URL.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(item.shareUrl));
    }

    /**
     * Walks the view tree depth-first and clicks every TextView whose text matches exactly. It
     * keeps searching after a match.
     */
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void onAMobileNetworkTheFifthPageAsksWhetherToGoOn() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected LTE mobile network, which is what enables the paging alert.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        ExhibitionActivity2 activity = open("heavy", false, 1, fetch("heavy", 1), 0);
        // Pages 1 to 3 bring no alert. Moving to page 4, the fifth page, raises it.
        for (int page = 1; page <= 3; page++) {
            activity.imagePager.setCurrentItem(page);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.imagePager.setCurrentItem(4);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.alert_under_gprs), shadowOf(alert).getMessage().toString());

        // Declining sets GalleryApp's mobile-network counter to -1.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, GalleryApp.getInstance().getGprsCounter());
    }

    static Callable<Boolean> failed(final ExhibitionActivity2 activity, final int position) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ItemViewHolder h = holder(activity, position);
                // A page has failed when its error view is visible and its loading view is gone.
                return h != null && h.errorView.getVisibility() == View.VISIBLE
                        && h.loadingView.getVisibility() == View.GONE;
            }
        };
    }

    @Test
    public void aBrokenPictureOrAGifThatDoesNotParseShowsTheRetryView() throws Exception {
        List<GalleryImage> pictures = fetch("heavy", 1);
        // The first item points at a picture the server doesn't serve. Clearing largeUrlList
        // leaves largeUrl as the only address to try.
        pictures.get(0).largeUrl = "http://images.example/cdn/large/999999.jpg";
        pictures.get(0).largeUrlList = null;
        Waits.until("the retry view for a missing picture", failed(open("heavy", false, 1, pictures, 0), 0));

        List<GalleryImage> gifs = fetch("gif", 1);
        // The GIF item is given a JPEG's URL, so the download works but GIF parsing must fail.
        gifs.get(0).largeUrl = pictures.get(1).largeUrl;
        gifs.get(0).largeUrlList = null;
        Waits.until("the retry view for a JPEG that is no GIF", failed(open("gif", true, 1, gifs, 0), 0));
    }

    @Test
    public void offlineAPageOffersRetryAndSaveFailsBeforeTheDownloadOrWithoutAnAlbum() throws Exception {
        List<GalleryImage> items = fetch("heavy", 1);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The network goes away before the viewer opens, so page 0 fails to load.
        shadowOf(cm).setActiveNetworkInfo(null);
        ExhibitionActivity2 activity = open("heavy", false, 1, items, 0);
        Waits.until("the retry view", failed(activity, 0));
        // Saving before the picture has downloaded shows save_error.
        activity.downloadButton.performClick();
        assertEquals(activity.getString(R.string.save_error), ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, tapping the error view retries the page.
        holder(activity, 0).errorView.performClick();
        Waits.until("page 0 shows its picture", shown(activity, 0));
        // no card to make the album folder on: a plain file stands where the folder goes
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getPackageName());
        // A plain file stands where the album folder goes, so this save also shows save_error.
        assertTrue(album.createNewFile());
        activity.downloadButton.performClick();
        assertEquals(activity.getString(R.string.save_error), ShadowToast.getTextOfLatestToast());
    }
}
