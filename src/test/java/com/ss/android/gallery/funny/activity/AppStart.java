/*
 * Launches the app through its splash against a local content server and waits until the recent
 * tab lists pictures. It then prints the current tab, the picture count and every visible text in
 * the main screen's view tree, and saves a screenshot. MainActivityTest's static helpers do the
 * guide setup, the launch and the row count, and the server is stopped in a finally block even
 * when the wait fails.
 */
package com.ss.android.gallery.funny.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.test.RealTabHost;
import com.ss.android.test.Screens;
import com.ss.android.test.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Callable;

import standin.ContentServer;

/**
 * Starts the app as a launcher does, with the content stand-in serving, and prints what the main
 * screen shows once the recent list is in (README: run the app). Not part of the test run:
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class AppStart {

    // Depth-first walk that returns at any view not VISIBLE, which skips its whole subtree, and
    // prints only non-empty texts. The indent is passed down unchanged, so every line gets the
    // same indent.
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    @Test
    public void run() throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            server.useAsProxy();
            // The bind-app guide is cleared before the launch so the splash goes on to the main
            // screen.
            MainActivityTest.noBindAppGuide(server);
            final MainActivity main = MainActivityTest.launch();
            final Fragment recent = main.getSupportFragmentManager().findFragmentByTag("recent");
            Waits.until("the recent list", new Callable<Boolean>() {
                public Boolean call() {
                    return MainActivityTest.rows(recent) > 0;
                }
            });
            // The tag and count are read after the wait, so the count is at least 1.
            System.out.println("Main screen, tab " + main.getCurrentTag() + ", "
                    + MainActivityTest.rows(recent) + " pictures:");
            print(main.getWindow().getDecorView(), "  ");
            System.out.println("Screenshot: " + Screens.capture(main, "start").getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
