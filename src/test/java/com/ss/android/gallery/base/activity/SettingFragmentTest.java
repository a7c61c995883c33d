/*
 * Hosts SettingFragment in a small BaseActivity and checks its switches, download count choice,
 * cache clearing, entry points and update check against a ContentServer. setUp resets process-wide
 * state before each test: external storage is mounted, UpdateChecker is initialised, accounts are
 * reset and AdManager's static instance is cleared by reflection. Tests click views and idle the
 * main looper so dialog and click handlers run. Results are read from the views, from GalleryApp's
 * settings, from ShadowAlertDialog or from the Intents Robolectric records. Saved settings are
 * checked by tearing the host down and initialising a new FunnyGalleryApp, which reads them back.
 */
package com.ss.android.gallery.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ss.android.common.AppInfoProvider;
import com.ss.android.common.activity.BaseActivity;
import com.ss.android.common.update.UpdateChecker;
import com.ss.android.gallery.base.CompletionListener;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.ImageCache;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.funny.FunnyGalleryApp;
import com.ss.android.newmedia.ad.AdManager;
import com.ss.android.newmedia.feedback.FeedbackActivity;
import com.ss.android.sdk.activity.BrowserActivity;
import com.ss.android.sdk.activity.LoginActivity;
import com.ss.android.test.Accounts;
import com.ss.android.test.Screens;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Json;

/**
 * NATIVE graphics lets Screens.capture draw the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingFragmentTest {
    /**
     * The server is started fresh for each test in setUp and stopped in tearDown.
     */
    private ContentServer server;

    /** The "more" tab of the main screen: an app screen holding the settings. */
    public static class Host extends BaseActivity implements CompletionListener {
        /**
         * Counts calls to onComplete, and the download choice test expects exactly 1 after a count
         * is picked.
         */
        int completions;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // On a recreate the fragment manager restores the fragment by itself, so adding it
            // again would stack a second SettingFragment.
            if (savedInstanceState == null) {
                // android.R.id.content is the activity's root view, so the fragment needs no
                // layout from Host.
                getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, new SettingFragment()).commit();
            }
        }

        @Override
        public void onComplete() {
            completions++;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // done at the app's start
        UpdateChecker.init(RuntimeEnvironment.getApplication());
        // signed out, whatever account an earlier test left
        Accounts.reset();
        // AdManager is one per process; this test's app is a new process
        Field instance = AdManager.class.getDeclaredField("instance");
        // getDeclaredField finds the field whatever its access, and setAccessible lets set write
        // it. Passing null as the target only works for a static field.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void click(AlertDialog dialog, int button) {
        // performClick runs the button's listener, and idle then runs what that listener queued on
        // the main looper, so callers can assert straight after.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesAndDownloadCountAreSavedWhenLeaving() throws Exception {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();
        Screens.capture(host, "settings");
        GalleryApp settings = GalleryApp.getInstance();
        // The flag is taken before any click so it can be compared once the switches have changed.
        boolean alertShown = settings.isLoading();

        ((CheckBox) host.findViewById(R.id.checkbox_notify)).performClick();
        ((CheckBox) host.findViewById(R.id.checkbox_night_mode)).performClick();
        ((CheckBox) host.findViewById(R.id.checkbox_show_comment)).performClick();
        host.findViewById(R.id.download).performClick();
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        // Picking item 1 of the download choices sets the count, and idling lets the dialog's
        // handler update R.id.download_number before it is read.
        shadowOf(choices).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getResources().getStringArray(R.array.download_choices)[1],
                ((TextView) host.findViewById(R.id.download_number)).getText().toString());
        assertEquals(1, host.completions);
        // the notify switch leaves the mobile network alert's flag alone
        assertEquals(alertShown, settings.isLoading());

        // Tearing the host down through pause, stop and destroy is the leaving step the test name
        // refers to, and the values are read only afterwards.
        controller.pause().stop().destroy();
        // the next start of the app reads them back
        new FunnyGalleryApp((AppInfoProvider) RuntimeEnvironment.getApplication()).init(RuntimeEnvironment.getApplication());
        settings = GalleryApp.getInstance();
        // Each checkbox was clicked once, so these expected values are the opposites of the ones
        // the screen started with, and download choice 1 reads back as 40.
        assertFalse(settings.isNotifyEnabled());
        assertTrue(settings.isNightMode());
        assertFalse(settings.isShowComment());
        assertEquals(40, settings.getDownloadNumber());
    }

    @Test
    public void clearCacheEmptiesItAndShowsTheNewSize() throws Exception {
        // One 2048-byte file under the cache path for key "0123" makes the measured size exactly
        // 2.00KB, since 2048 / 1024 = 2.
        ImageCache cache = new ImageCache(RuntimeEnvironment.getApplication());
        final File picture = new File(cache.getImagePath("0123"));
        // The cache directory may not exist yet, so the parents are created before the file is
        // written.
        picture.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[2048]);
        out.close();
        // The cache is set before the host is built, so the fragment measures this cache.
        GalleryApp.getInstance().setImageCache(cache);
        final Host host = Robolectric.buildActivity(Host.class).setup().get();
        final TextView size = (TextView) host.findViewById(R.id.cache_size);
        Waits.until("the size is measured", sizeShows(host, size, "2.00KB"));

        host.findViewById(R.id.clear).performClick();
        // The clear button asks for confirmation, and the positive button starts the clearing.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        final Callable<Boolean> before = sizeShows(host, size, "2.00KB");
        // The size after clearing is not fixed, so the wait accepts any text except the old 2.00KB
        // and " - ", and it also requires the file to be gone.
        final Callable<Boolean> unknown = sizeShows(host, size, " - ");
        // the fresh cache is measured again (ad pictures may arrive in it meanwhile)
        Waits.until("the cleared cache is measured", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !picture.exists() && !before.call() && !unknown.call();
            }
        });
    }

    static Callable<Boolean> sizeShows(final Host host, final TextView view, final String size) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The whole cache_size_fmt text is compared, so the size part must match exactly,
                // for example "2.00KB".
                return view.getText().toString().equals(host.getString(R.string.cache_size_fmt, size));
            }
        };
    }

    @Test
    public void entriesOpenFeedbackShareTheAppSignInAndTheRecommendations() throws Exception {
        synchronized (server.store()) {
            // The area is added under the store's lock before the host is built, so the fragment's
            // first ad request can return it. Its title is what recommendation_2_title must show,
            // and clicking that entry opens RecommendActivity.
            server.store().adAreas.add(Json.obj("area", "setting_app_recommend_2", "type", "own_applist",
                    "interval", 0, "title", "More of our apps", "wap_app_url", ""));
        }
        final Host host = Robolectric.buildActivity(Host.class).setup().get();

        host.findViewById(R.id.feedback).performClick();
        Intent feedback = shadowOf(host).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback screen gets the app key from GalleryApp's AppInfo.
        assertEquals(GalleryApp.getInstance().getAppInfo().getAppKey(), feedback.getStringExtra("key_appkey"));

        host.findViewById(R.id.friend_recommendation).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        // The share entry starts a chooser, and the ACTION_SEND Intent it wraps is carried in
        // EXTRA_INTENT with R.string.recommendation as its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(host.getString(R.string.recommendation), send.getStringExtra(Intent.EXTRA_TEXT));

        host.findViewById(R.id.account).performClick();
        // setUp reset the accounts, so the account entry must open LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        final View recommendation = host.findViewById(R.id.recommendation);
        Waits.until("the recommendation from the ad areas", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recommendation.getVisibility() == View.VISIBLE;
            }
        });
        // The first recommendation's title is not the one from the area seeded above.
        assertEquals("Apps we like", ((TextView) host.findViewById(R.id.recommendation_title)).getText().toString());
        recommendation.performClick();
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The recommendation opens BrowserActivity at the app's wap address.
        assertTrue(browser.getDataString().startsWith("http://isub.gallery.example/2/wap/app/"));

        assertEquals("More of our apps", ((TextView) host.findViewById(R.id.recommendation_2_title)).getText().toString());
        host.findViewById(R.id.recommendation_2).performClick();
        assertEquals(RecommendActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkUpdateFindsTheNewVersionOrSaysTheNetworkIsDown() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.findViewById(R.id.update).performClick();
        // The latest dialog just after the click is the progress dialog, and the wait ends when a
        // different dialog becomes the latest, which holds the answer.
        final AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        Waits.until("the answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != progress;
            }
        });
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith(server.store().releaseName));

        // With no active network the check fails at once, so the network_unavailable message is
        // asserted without a wait.
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.findViewById(R.id.update).performClick();
        assertEquals(host.getString(R.string.network_unavailable),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
