/*
 * Tests the update flow against a local ContentServer: UpdateChecker asks the server for a
 * release, UpdateActivity shows it, and the update button downloads the package. A good download
 * ends in an install intent for the APK and the activity finishing. A package name that does not
 * match fails the check, and a release changed after the check fails the download without leaving
 * an APK.
 */
package com.ss.android.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ss.android.common.update.UpdateChecker;
import com.ss.android.gallery.base.R;
import com.ss.android.test.Screens;
import com.ss.android.test.Waits;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateActivityTest {
    private ContentServer server;
    private UpdateChecker checker;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        // The checker is a shared singleton, so the check done in a test is what the activity
        // built afterwards reads.
        checker = UpdateChecker.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void updateFoundDownloadedAndHandedToTheInstaller() throws Exception {
        // The check runs on the test thread and returns whether the server offers a newer release
        // of this package.
        assertTrue(checker.checkUpdate());
        assertTrue(checker.hasUpdate());
        final UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        assertEquals("New version 1.1 available", ((TextView) activity.findViewById(R.id.update_title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.whatsnew)).getText().toString().contains("Faster GIF playback."));
        Screens.capture(activity, "update");

        activity.findViewById(R.id.update_btn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_container).getVisibility());
        // The download runs in the background; the first started activity marks its end.
        Waits.until("the installer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the downloaded file, which is opened as a zip to read its
        // manifest entry.
        ZipFile apk = new ZipFile(new File(install.getData().getPath()));
        // readAllBytes needs Java 9 or later on the test runtime.
        assertTrue(new String(apk.getInputStream(apk.getEntry("AndroidManifest.xml")).readAllBytes(), "UTF-8")
                .contains("android:versionCode=\"2\""));
        apk.close();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedCheckOrDownloadLeavesNothingToInstall() throws Exception {
        // A release for another package is not taken as an update.
        server.store().releasePackage = "com.example.other";
        assertFalse(checker.checkUpdate());

        server.store().releasePackage = "com.ss.android.gallery.funny";
        assertTrue(checker.checkUpdate());
        // Changed after the check succeeded, so the checked release and the one served for
        // download no longer agree and the download fails.
        server.store().releaseCode = 3;
        final UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        activity.findViewById(R.id.update_btn).performClick();
        Waits.until("the failure", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // On failure the update button comes back, which is what the wait watches for.
                return activity.findViewById(R.id.update_btn).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertNull(checker.getDownloadedApk());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
