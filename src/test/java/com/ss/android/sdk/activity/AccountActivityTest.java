/*
 * Exercises the account settings screen by clicking views and typing text. Before each test a
 * ContentServer is started, the local account state is reset, and picture_fan is signed in, all
 * before the activity is built. The helpers chain together: click returns the dialog a tap opened,
 * confirm presses that dialog's positive button and drains the main looper so posted work runs,
 * and awaitToast or Waits.until then polls for results that arrive from background requests. Tests
 * compare the screen with the server's user record and the local SpipeData, so a rename, unbind or
 * sign-out has to reach all three.
 */
package com.ss.android.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ss.android.gallery.base.R;
import com.ss.android.sdk.app.SpipeData;
import com.ss.android.test.Accounts;
import com.ss.android.test.Screens;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

/**
 * The account settings screen, driven by taps and typed text against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountActivityTest {
    ContentServer server;
    Store.User fan;
    SpipeData spipe;
    AccountActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        // The reset comes before signIn so that account state left by an earlier test cannot leak
        // in; the activity is built last so it reads the signed-in account.
        Accounts.reset();
        fan = server.store().userByName("picture_fan");
        spipe = Accounts.signIn(server, fan);
        activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    AlertDialog click(int id) {
        activity.findViewById(id).performClick();
        // Returns the latest dialog Robolectric recorded, which is the one the click opened only
        // if the click opened a dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of sina_weibo, second in display order. */
    View weiboRow() {
        return ((ViewGroup) activity.findViewById(R.id.ss_accounts_container)).getChildAt(1);
    }

    void awaitToast(final String text) {
        Waits.until(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the most recent toast is compared, so earlier toasts do not satisfy the
                // wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void renameThroughTheFilteredDialog() throws Exception {
        Screens.capture(activity, "account");
        assertEquals("picture_fan", ((TextView) activity.findViewById(R.id.ss_nickname)).getText().toString());
        AlertDialog dialog = click(R.id.username);
        EditText input = (EditText) dialog.findViewById(R.id.input);
        // The positive button starts disabled while the input is still empty.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        input.setText("new fan!");
        // Typed as "new fan!" but read back as "newfan": the input filter drops the space and the
        // "!" as they are entered.
        assertEquals("newfan", input.getText().toString());
        confirm(dialog);
        awaitToast("Your name is now newfan");
        assertEquals("newfan", ((TextView) activity.findViewById(R.id.ss_nickname)).getText().toString());
        // The new name must reach the server's user record and SpipeData, not only the label on
        // screen.
        assertEquals("newfan", fan.name);
        assertEquals("newfan", spipe.getUserName());
    }

    @Test
    public void aTakenNameAsksAgain() throws Exception {
        AlertDialog dialog = click(R.id.username);
        ((EditText) dialog.findViewById(R.id.input)).setText("gif_lover");
        confirm(dialog);
        // A taken name brings up a dialog again carrying the server's message; polling is needed
        // because the reply comes from a background request.
        Waits.until("the dialog again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null
                        && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        assertEquals("The name gif_lover is already taken",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Nothing is renamed, either on the server or locally.
        assertEquals("picture_fan", fan.name);
        assertEquals("picture_fan", spipe.getUserName());
    }

    @Test
    public void unbindAPlatform() throws Exception {
        View row = weiboRow();
        // The Weibo row shows the nickname of the account bound to it.
        assertEquals("picture_fan", ((TextView) row.findViewById(R.id.ss_nickname)).getText().toString());
        row.performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        final TextView hint = (TextView) row.findViewById(R.id.ss_hint);
        Waits.until("unbound", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The hint switching to the bind prompt is what marks the unbind as finished on
                // screen.
                return hint.getText().toString().equals(activity.getString(R.string.ss_hint_bind));
            }
        });
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertFalse(fan.connects.containsKey("sina_weibo"));
        assertFalse(spipe.isPlatformBound("sina_weibo"));
    }

    @Test
    public void anUnboundRowAuthorizesItsPlatform() {
        ((ViewGroup) activity.findViewById(R.id.ss_accounts_container)).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorizeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qzone_sns", next.getStringExtra("platform"));
    }

    @Test
    public void unbindWithoutNetworkFails() throws Exception {
        // Both the server and the reported network are down, so the unbind is refused at the
        // connectivity check with a toast.
        server.stop();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        weiboRow().performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        awaitToast(activity.getString(R.string.ss_unbind_fail_no_connection));
        // The local binding is kept after the failed unbind.
        assertTrue(spipe.isPlatformBound("sina_weibo"));
    }

    @Test
    public void signOutClosesTheScreen() throws Exception {
        // Confirming the sign-out dialog must end the session on the server as well as locally,
        // and finish the screen.
        confirm(click(R.id.logout));
        Waits.until("signed out", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertFalse(spipe.isLoggedIn());
        // The server's sessions map must no longer map any session to this user.
        assertFalse(server.store().sessions.containsValue(fan));
    }
}
