package com.ss.android.test;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.CookieManager;

import com.ss.android.newmedia.AppContext;
import com.ss.android.sdk.app.SpipeData;
import com.ss.android.sdk.app.UserInfoThread;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

/**
 * The account state for a test: SpipeData is a process singleton that outlives a test's
 * Application, so reset() drops the cookies and makes a fresh one the way the app's start does (call it first); signIn
 * leaves the user signed in as after the web sign-in page (its session cookie, then a refresh).
 */
public final class Accounts {
    private Accounts() {
    }

    public static SpipeData reset() throws Exception {
        CookieManager.getInstance().removeAllCookie();
        // The singleton is cleared by reflection so that init below builds a new one for this
        // test's Application.
        Field instance = SpipeData.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Context app = RuntimeEnvironment.getApplication();
        SpipeData.init(app, AppContext.getInstance());
        // Reads whatever account state is saved locally, as the app's start does.
        SpipeData.getInstance().loadLocalState(app);
        return SpipeData.getInstance();
    }

    /**
     * Lets the account refreshes that screens started finish and be handled, so that an earlier
     * anonymous answer can not land after a sign-in.
     */
    public static void settle() throws InterruptedException {
        // Only threads alive at this moment are joined; one started later is not waited for.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof UserInfoThread) {
                t.join();
            }
        }
        // The joined threads post their answers to the main looper; idling handles them here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static SpipeData signIn(ContentServer server, Store.User user) throws Exception {
        final SpipeData spipe = SpipeData.getInstance();
        settle();
        // Path=/ makes the cookie go with every request to that host, not just the login path.
        CookieManager.getInstance().setCookie("http://api.newsapp.example/2/auth/login/v2/",
                "sessionid=" + server.store().login(user) + "; Path=/");
        // The refresh reads the account with the new cookie. Being logged in is reached only when
        // its answer has been handled.
        spipe.requestState(RuntimeEnvironment.getApplication());
        Waits.until("signed in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return spipe.isLoggedIn();
            }
        });
        return spipe;
    }
}
