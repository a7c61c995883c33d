/*
 * Checks the share-reason fragment under Robolectric: a local ContentServer serves as HTTP proxy,
 * a user is signed in, and the fragment is added to a plain FragmentActivity. The test then reads
 * the built views: three pages of reasons, two rows of platform buttons, a toggle on one button
 * and, on another button, an activity started for result that names its platform.
 */
package com.ss.android.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.ss.android.gallery.base.R;
import com.ss.android.test.Accounts;
import com.ss.android.test.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.ContentServer;

/**
 * The "why share" page: platform buttons over the pictures that tell why.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareWhyFragmentTest {
    /**
     * Started inside the test rather than in a setup method, so tearDown stops the one instance
     * that test created.
     */
    ContentServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void platformsToggleOrAuthorize() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        Accounts.reset();
        Accounts.signIn(server, server.store().userByName("picture_fan"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShareWhyFragment()).commit();
        // commit() only schedules the transaction; running it now puts the fragment's views in
        // place before findViewById looks for them.
        activity.getSupportFragmentManager().executePendingTransactions();
        Screens.capture(activity, "share_why");
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.why_pager)).getAdapter().getCount());
        TableLayout buttons = (TableLayout) activity.findViewById(R.id.share_buttons);
        assertEquals(2, buttons.getChildCount());

        // Each table row is a ViewGroup of buttons; the first row's second button is the weibo
        // one.
        View weibo = ((ViewGroup) buttons.getChildAt(0)).getChildAt(1);
        ImageView selected = (ImageView) weibo.findViewById(R.id.ss_indicator);
        // The indicator's drawable level goes from 0 to 1 on a tap, so the level is how the
        // selection is read.
        assertEquals(0, selected.getDrawable().getLevel());
        weibo.performClick();
        assertEquals(1, selected.getDrawable().getLevel());

        ((ViewGroup) buttons.getChildAt(1)).getChildAt(0).performClick();
        // The other button opens a screen for result instead of toggling; Robolectric's shadow
        // records that intent with its platform extra.
        assertEquals("kaixin_sns", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("platform"));
    }
}
