/*
 * Tests tab switching and the lifecycle relays. TwoTabActivity builds its FragmentTabHost in code
 * and passes two tab descriptors to setupTabs. Each TabFragment records onTabShown and
 * onTabHidden, and Recorder writes down every hook or listener call it receives. The first test
 * switches tabs; the second sets Recorders as the HookRegistry handlers and as listeners on the
 * activity and fragment, then drives the activity through its lifecycle. restoreHooks resets the
 * registry after each test.
 */
package com.ss.android.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ss.android.common.ui.view.FragmentTabHost;
import com.ss.android.gallery.base.R;
import com.ss.android.test.RealTabHost;
import com.ss.android.test.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** TabbedActivity with its FragmentTabHost and tab_indicator; BaseActivity/BaseFragment relays and hooks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class TabbedActivityTest {

    public static class TwoTabActivity extends TabbedActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FragmentTabHost host = new FragmentTabHost(this);
            // The host uses the platform tabhost id, and fragments go into the frame with id
            // realtabcontent.
            host.setId(android.R.id.tabhost);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            TabWidget tabs = new TabWidget(this);
            tabs.setId(android.R.id.tabs);
            column.addView(tabs);
            FrameLayout content = new FrameLayout(this);
            content.setId(R.id.realtabcontent);
            // A height of 0 with weight 1 makes the content frame fill the space below the tabs.
            column.addView(content, new LinearLayout.LayoutParams(-1, 0, 1f));
            host.addView(column);
            setContentView(host);
            // Each descriptor gives a tag, a title string, an icon, a fragment class and null
            // arguments; the "recent" title shows as "Latest".
            setupTabs(savedInstanceState, Arrays.asList(
                    new TabDescriptor("hot", R.string.tab_title_hot, R.drawable.ic_action_favor, TabFragment.class, null),
                    new TabDescriptor("recent", R.string.tab_title_recent, R.drawable.ic_action_favor_on, TabFragment.class, null)));
        }
    }

    public static class TabFragment extends BaseFragment implements TabVisibilityListener {
        final List<String> events = new ArrayList<String>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(getActivity());
            // The view shows the fragment's tag, such as "Tab hot".
            text.setText("Tab " + getTag());
            return text;
        }

        @Override
        public void onTabHidden() {
            events.add("hidden");
        }

        @Override
        public void onTabShown() {
            events.add("shown");
        }
    }

    // One object implements all four interfaces, so it can serve as hook and as listener; each
    // call appends one word, and onServiceCreate records nothing.
    static class Recorder implements LifecycleListener, CreateHandler, ResultHandler, ResumeListener {
        final List<String> events = new ArrayList<String>();

        public void onResume() {
            events.add("resume");
        }

        public void onPause() {
            events.add("pause");
        }

        public void onStop() {
            events.add("stop");
        }

        public void onDestroy() {
            events.add("destroy");
        }

        public void onActivityCreated(Activity activity) {
            events.add("created");
        }

        public void onServiceCreate(Service service) {
        }

        public boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            events.add("result " + requestCode);
            // Returns true for every request code.
            return true;
        }

        public void onActivityResumed(Activity activity) {
            events.add("resumed");
        }

        public void onActivityPaused(Activity activity) {
            events.add("paused");
        }
    }

    // Read when the test object is built, before any test replaces it, so restoreHooks can put the
    // app's own listener back.
    private final ResumeListener appResumeListener = HookRegistry.getResumeListener();

    @After
    public void restoreHooks() {
        // Clearing the handlers and restoring the listener keeps one test's Recorder from seeing
        // another test's events.
        HookRegistry.setCreateHandler(null);
        HookRegistry.setResultHandler(null);
        HookRegistry.setResumeListener(appResumeListener);
    }

    @Test
    public void choosingATabShowsItsFragmentAndHidesTheOther() throws Exception {
        TwoTabActivity activity = Robolectric.buildActivity(TwoTabActivity.class).setup().get();
        // After setup the first tab, "hot", is the current one.
        TabFragment hot = (TabFragment) activity.getCurrentFragment();
        assertEquals("hot", hot.getTag());
        assertEquals("hot", activity.getCurrentTag());
        TextView title = (TextView) activity.tabWidget.getChildTabViewAt(1).findViewById(R.id.indicator_title);
        assertEquals("Latest", title.getText().toString());

        activity.tabWidget.getChildTabViewAt(1).performClick();
        // The tab click only schedules the fragment change, so pending transactions are run before
        // the assertions.
        activity.getSupportFragmentManager().executePendingTransactions();
        TabFragment recent = (TabFragment) activity.getCurrentFragment();
        assertEquals("recent", activity.getCurrentTag());
        assertEquals("recent", activity.currentTag);
        // "hot" was shown at the start and then hidden; "recent" has only been shown.
        assertEquals(Arrays.asList("shown", "hidden"), hot.events);
        assertEquals(Arrays.asList("shown"), recent.events);
        assertTrue(hot.isHidden());
        assertTrue(recent.isVisible());
        Screens.capture(activity, "tabbed_activity");
    }

    @Test
    public void lifecycleGoesToTheHooksAndListeners() {
        Recorder hooks = new Recorder();
        Recorder activityListener = new Recorder();
        Recorder fragmentListener = new Recorder();
        HookRegistry.setCreateHandler(hooks);
        HookRegistry.setResultHandler(hooks);
        HookRegistry.setResumeListener(hooks);
        ActivityController<TwoTabActivity> controller = Robolectric.buildActivity(TwoTabActivity.class).setup();
        TwoTabActivity activity = controller.get();
        TabFragment fragment = (TabFragment) activity.getCurrentFragment();
        // The listeners are added after setup, so they miss creation and the first resume, and
        // their lists start at "pause".
        activity.addListener(activityListener);
        fragment.addListener(fragmentListener);
        assertTrue(activity.isResumed2());
        assertTrue(fragment.isActive());

        // A direct call reaches the result hook with request code 7.
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        controller.pause().resume().pause().stop().destroy();
        // "created" and the first "resumed" come from setup; only resume and pause reach these
        // hooks, so stop and destroy add nothing here.
        assertEquals(Arrays.asList("created", "resumed", "result 7", "paused", "resumed", "paused"), hooks.events);
        List<String> relayed = Arrays.asList("pause", "resume", "pause", "stop", "destroy");
        assertEquals(relayed, activityListener.events);
        assertEquals(relayed, fragmentListener.events);
        assertFalse(activity.isActive());
        assertTrue(fragment.wasDestroyed());
    }
}
