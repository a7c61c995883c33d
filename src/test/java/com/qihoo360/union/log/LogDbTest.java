/*
 * Checks that LogDb keeps one counter row per app and that the rows can be looked up and filtered.
 * Rows are created by saveEvent or incrementEvent and read back by package name or app id. In
 * these cases listPending returns only the row whose download count is above zero, and
 * deleteFinished drops a row whose counts have all gone back to zero.
 */
package com.qihoo360.union.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogDbTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void recordsEventsAndListsThoseWithDownloadsPending() {
        // The arguments are app id, count, package id, package name and event name; this sets show
        // to 3 for app 7 with package id -1.
        LogDb.saveEvent(app, 7, 3, -1, "com.example.seven", "show");
        // incrementEvent takes the package id before the app id; two calls on the package saved
        // above give that same row a download count of 2.
        LogDb.incrementEvent(app, -1, 7, "com.example.seven", "download");
        LogDb.incrementEvent(app, -1, 7, "com.example.seven", "download");
        LogDb.saveEvent(app, 8, 5, 80, "com.example.eight", "click");

        // The list is raw, so each entry is cast to LogRecord; the size of 1 shows that row eight,
        // which has only clicks, is left out.
        List pending = LogDb.listPending(app);
        assertEquals(1, pending.size());
        LogRecord seven = (LogRecord) pending.get(0);
        assertEquals(7, seven.getAppId());
        assertEquals(3, seven.getShowCount());
        assertEquals(2, seven.getDownloadCount());
        assertEquals(5, LogDb.findByPackageName(app, "com.example.eight").getClickCount());
        assertEquals(80, LogDb.findByAppId(app, 8).getPackageId());
    }

    @Test
    public void uploadedRowsLeaveTheListAndUnusedOnesAreDeleted() {
        LogDb.incrementEvent(app, -1, 7, "com.example.seven", "download");
        LogDb.incrementEvent(app, -1, 9, "com.example.nine", "install");
        // Setting app seven's download count to 0 takes it off the pending list, and the install
        // count alone does not put app nine on it.
        LogDb.setEventCount(app, "com.example.seven", 0, "download");
        assertTrue(LogDb.listPending(app).isEmpty());

        // App seven now has every count at zero and is removed, while app nine's install count of
        // 1 keeps its row.
        LogDb.deleteFinished(app);
        assertNull(LogDb.findByAppId(app, 7));
        assertEquals(1, LogDb.findByAppId(app, 9).getInstallCount());
    }
}
