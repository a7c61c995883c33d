/*
 * Builds a TabHost whose column holds the tab widget, an empty tab content frame and a ViewPager,
 * and lets a TabPagerAdapter link them. Adding three tabs creates three tab views and three pages.
 * Clicking a tab moves the pager, and moving the pager selects the tab. A listener records every
 * tab change in order, and the main looper is idled after each step so posted work runs.
 */
package com.ss.android.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.ss.android.test.RealTabHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** TabPagerAdapter keeps a TabHost and a ViewPager in step, hosted in a small activity built here. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class TabPagerAdapterTest {

    public static class PageFragment extends Fragment {
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabHost tabHost = new TabHost(activity, null);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        TabWidget tabs = new TabWidget(activity);
        tabs.setId(android.R.id.tabs);
        column.addView(tabs);
        FrameLayout tabContent = new FrameLayout(activity);
        tabContent.setId(android.R.id.tabcontent);
        column.addView(tabContent);
        ViewPager pager = new ViewPager(activity);
        pager.setId(0x7f7f0001);
        // -1 is MATCH_PARENT for the width, and the pager gets a fixed height of 600 pixels.
        column.addView(pager, new LinearLayout.LayoutParams(-1, 600));
        tabHost.addView(column);
        activity.setContentView(tabHost);
        // TabHost.setup finds its children by android.R.id.tabs and android.R.id.tabcontent, so it
        // has to run after both are in the layout.
        tabHost.setup();

        final List<String> changes = new ArrayList<String>();
        TabPagerAdapter adapter = new TabPagerAdapter(activity, activity.getSupportFragmentManager(), tabHost, pager,
                new TabHost.OnTabChangeListener() {
                    @Override
                    public void onTabChanged(String tag) {
                        changes.add(tag);
                    }
                });
        for (String tag : new String[] {"recent", "hot", "favor"}) {
            // Each spec uses its tag as its indicator, and each page is a PageFragment created
            // with no arguments.
            adapter.addTab(tabHost.newTabSpec(tag).setIndicator(tag), PageFragment.class, null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tabs.getTabCount());
        assertEquals(3, adapter.getCount());

        // Clicking the third tab selects "favor", which should move the pager to page 2.
        tabs.getChildTabViewAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // getFragmentAt returns the fragment created for that page.
        assertTrue(adapter.getFragmentAt(2) instanceof PageFragment);

        // Moving the pager to page 1 should select the "hot" tab.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabHost.getCurrentTab());
        // "recent" comes from adding the first tab, "favor" from the click and "hot" from the
        // pager move.
        assertEquals(Arrays.asList("recent", "favor", "hot"), changes);
    }
}
