/*
 * Tests how MarketUpdaterFactory picks a market updater by id: it gives one only when that
 * market's settings are present and it has a way to open the market. setUp resets the factory's
 * cached updaters and every updater's static settings, because static fields would otherwise carry
 * one test's values into the next. installMarket puts a fake market app into Robolectric's package
 * manager. The fallback test then follows a single updater from a plain market: link to the market
 * app's own screen, once that app's install broadcast has arrived.
 */
package com.ss.android.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MarketUpdaterFactoryTest {
    private Application app;
    private ShadowPackageManager packages;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        packages = shadowOf(app.getPackageManager());
        // Clearing the cache and the initialized flag makes the next getUpdater build its updaters
        // again from the settings reset below.
        Arrays.fill(MarketUpdaterFactory.sUpdaters, null);
        MarketUpdaterFactory.sInitialized = false;
        HiApkMarketUpdater.setCredentials(null, null);
        PandaSpaceMarketUpdater.setAppKey(null);
        WandoujiaMarketUpdater.setCredentials(null, null);
        QihooMarketUpdater.setDefaultStartType(-1);
    }

    /** Installs a market app whose activity takes filter's intents. */
    private void installMarket(String pkg, IntentFilter filter) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        packages.installPackage(info);
        ComponentName market = new ComponentName(pkg, pkg + ".Main");
        packages.addActivityIfNotPresent(market);
        packages.addIntentFilterForActivity(market, filter);
    }

    @Test
    public void marketWithCredentialsOpensItsUpdatePage() {
        HiApkMarketUpdater.setCredentials("app-id", "app-secret");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("himarket");
        installMarket("com.hiapk.marketpho", filter);

        // With the credentials set and an activity taking himarket: links installed, id 1 must
        // give an updater whose start opens that market's details page.
        MarketUpdater updater = MarketUpdaterFactory.getUpdater(app, 1);
        updater.startUpdate();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("himarket://details?id=com.ss.android.gallery.funny", page.getDataString());
    }

    @Test
    public void missingCredentialsOrMarketFallBack() {
        // Before any setting is made and with no market installed, ids 0 through 5 all give null.
        for (int id = 0; id <= 5; id++) {
            assertNull(MarketUpdaterFactory.getUpdater(app, id));
        }

        // Only the start type changes here, and id 4 now gives an updater even though no Qihoo app
        // is installed.
        QihooMarketUpdater.setDefaultStartType(2);
        MarketUpdater updater = MarketUpdaterFactory.getUpdater(app, 4);
        // The receiver has to be registered before the install broadcast below is sent, or the
        // updater never hears that the market arrived.
        updater.registerInstallReceiver();
        updater.startUpdate();
        assertEquals("market://details?id=com.ss.android.gallery.funny", shadowOf(app).getNextStartedActivity().getDataString());

        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        installMarket("com.qihoo.appstore", launcher);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.qihoo.appstore")));
        // Idling the main looper delivers the broadcast, so the updater can start the market app
        // before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("com.qihoo.appstore", market.getComponent().getPackageName());
        assertEquals("com.ss.android.gallery.funny", market.getStringExtra("search_content"));
    }
}
