/*
 * Tests the app's action log and image reports against a local ContentServer that setUp starts on
 * a free port and tearDown stops after every test. The first test clears the logger singleton,
 * logs two events and reads the batch that lands in the app's files folder. The second sends an
 * error report and a sample report and polls the server's store until each list holds one. The
 * third points the HTTP proxy port at a second loopback server that answers every request with
 * 500, and counts the attempts one report makes.
 */
package com.ss.android.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.test.Waits;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ContentServer;

/** The app's action log (ActionReaper, ActionThread) and the image reports ImageSender posts. */
@RunWith(RobolectricTestRunner.class)
public class AdsStatsLoggerTest {
    /**
     * Built fresh for each test. Tests read what it received through store().
     */
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so runs don't clash over a fixed one.
        server = ContentServer.start(0);
        server.useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eventsAreWrittenAsOneBatchOnceTheQueueGoesQuiet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One log per process; earlier tests' apps made theirs, so this test's app gets its own.
        java.lang.reflect.Field instance = AdsStatsLogger.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Set on the fresh instance before any event is logged, so both events below fall inside
        // one flush window and are written together.
        AdsStatsLogger.getInstance(app).flushDelay = 1000;
        EventLogger.onEvent(app, "detail", "digg");
        EventLogger.onEvent(app, "detail", "share", 1001, 0);
        final File log = new File(app.getFilesDir(), "applog/actions.log");
        // Waits.until polls the Callable until it returns true. Here it waits for the first bytes
        // of the log file.
        Waits.until("the action log", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return log.length() > 0;
            }
        });
        List<String> lines = Files.readAllLines(log.toPath());
        // One line holding a two-entry actions array shows both events went out as a single batch.
        // Their order is kept: the digg event first, then the share event carrying value 1001.
        assertEquals(1, lines.size());
        JSONArray actions = new JSONObject(lines.get(0)).getJSONArray("actions");
        assertEquals(2, actions.length());
        assertEquals("digg", actions.getJSONObject(0).getString("label"));
        assertEquals(1001, actions.getJSONObject(1).getLong("value"));
    }

    @Test
    public void imageErrorsAndSamplesArePostedToTheImageServer() throws Exception {
        // A load that ended with status 404 is expected to show up in the server's imageErrors
        // list.
        AdsStatsLogger.logImageLoad("http://images.example/cdn/large/1.jpg", 120, 0, 404, null);
        // With true as the second argument, this report is expected in imageSamples, not
        // imageErrors, as the wait below requires.
        new ImageSender("{\"url\":\"http://images.example/cdn/large/2.jpg\",\"status\":200}", true).start();
        Waits.until("both reports", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads lock the store because the server's request threads append to these lists
                // while the test polls.
                synchronized (server.store()) {
                    return server.store().imageErrors.size() == 1 && server.store().imageSamples.size() == 1;
                }
            }
        });
        JSONObject error = new JSONObject(server.store().imageErrors.get(0));
        assertEquals(404, error.getInt("status"));
        assertEquals("http://images.example/cdn/large/1.jpg", error.getString("url"));
        assertTrue(server.store().imageSamples.get(0).contains("2.jpg"));
    }

    @Test
    public void aReportThatMeetsAnHttpErrorIsTriedTwice() throws Exception {
        // A synchronized list, because the handler runs on the HTTP server's own thread while the
        // test reads the list afterwards.
        final List<String> hits = Collections.synchronizedList(new ArrayList<String>());
        // Bound to loopback on a free port. It records each request path and answers 500 with no
        // body, since -1 means no response body follows.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                hits.add(exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        });
        failing.start();
        // Moving the proxy port sends the report to the failing server instead of ContentServer.
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            ImageSender sender = new ImageSender("{\"status\":15}", false);
            sender.start();
            // The wait is capped at ten seconds, so a sender that keeps retrying can't hang the
            // test.
            sender.join(10000);
        } finally {
            failing.stop(0);
        }
        // Exactly two requests: the first 500 is followed by one more attempt and then no more.
        // Both go to /cdn_error/, the path a report made with a false flag uses.
        assertEquals(Arrays.asList("/cdn_error/", "/cdn_error/"), hits);
    }
}
