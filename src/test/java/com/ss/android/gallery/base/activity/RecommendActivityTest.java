/*
 * Checks RecommendActivity against a ContentServer that is started before each test and stopped
 * after it. open fills the launch extras with BundleHelper.fillBundle for "funnygallery" and
 * brings the activity to the visible state. The tests then poll with Waits.until, because the
 * banner rows and their icons arrive after setup returns. One test reads the banner list and
 * clicks a tag banner to inspect the Intent it starts. The other stops the server first, so the
 * load fails and the empty view must show.
 */
package com.ss.android.gallery.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.data.Banner;
import com.ss.android.newmedia.helper.BundleHelper;
import com.ss.android.test.Screens;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

/**
 * NATIVE graphics lets Screens.capture draw the recommend screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecommendActivityTest {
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

    RecommendActivity open() {
        Bundle extras = new Bundle();
        // The extras come from BundleHelper.fillBundle rather than by hand, so the activity gets
        // the same launch bundle the helper builds for "funnygallery".
        BundleHelper.fillBundle(RuntimeEnvironment.getApplication(), extras, "funnygallery");
        return Robolectric.buildActivity(RecommendActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    @Test
    public void listsBannersAndOpensATagList() throws Exception {
        RecommendActivity activity = open();
        final ListView list = (ListView) activity.findViewById(R.id.list);
        Waits.until("banners listed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Seven rows are expected: a header at position 0, one banner per tag in
                // Store.TAGS and the app banner last, which is how the asserts below index them.
                return list.getAdapter().getCount() == 7;
            }
        });
        // all icons loaded: no decoding goes on in the background while the screen is drawn
        Waits.until("icons loaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Rows 1 to 5 hold the tag banners, and an icon still created from
                // R.drawable.default_image has not yet been replaced by its loaded picture.
                for (int i = 1; i <= 5; i++) {
                    ImageView icon = (ImageView) list.getChildAt(i).findViewById(R.id.icon);
                    if (shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.default_image) {
                        return false;
                    }
                }
                return true;
            }
        });
        Screens.capture(activity, "recommend");
        // Position 1 is the first row under the header, so it holds the first tag's banner.
        Banner heavy = (Banner) list.getAdapter().getItem(1);
        assertEquals("Heavy", heavy.title);
        // under the header: one banner per tag, in the server's order, then the app
        for (int i = 0; i < Store.TAGS.length; i++) {
            assertEquals(Store.TAGS[i], ((Banner) list.getAdapter().getItem(1 + i)).tag);
        }
        Banner app = (Banner) list.getAdapter().getItem(1 + Store.TAGS.length);
        assertEquals(Banner.TYPE_APP, app.type);
        assertEquals("com.example.jokes", app.packageName);
        // Once the banners have loaded, GalleryApp maps the tag "heavy" to its banner title.
        assertEquals("Heavy", GalleryApp.getInstance().lookupName(activity, "heavy"));

        // Robolectric records an Intent the activity starts instead of launching it, so
        // getNextStartedActivity returns the Intent from this click.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabedTagActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("heavy", started.getStringExtra("tag"));
        // The default of 0 makes the assert fail if the list_type extra is missing.
        assertEquals(1, started.getIntExtra("list_type", 0));
    }

    @Test
    public void showsEmptyWhenTheServerFails() throws Exception {
        // Stopping the server before open makes the first load fail, so progress must hide, the
        // empty view must show and no activity may start.
        server.stop();
        RecommendActivity activity = open();
        final View empty = activity.findViewById(R.id.empty_view);
        Waits.until("empty view", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
