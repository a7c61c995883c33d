package com.ss.android.common.log;

import android.content.Context;

import com.ss.android.common.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own action log ("AppLog"). Events, page times, sessions and network timings are
 * queued as ActionRecords; an ActionReaper thread collects them into a batch and, once the queue
 * has stayed empty for flushDelay, an ActionThread appends the batch as one JSON line to
 * files/applog/actions.log. Image loads are reported to the image server at once by ImageSender:
 * every failure, and one success in IMAGE_SAMPLE_RATE as a sample.
 */
public class AdsStatsLogger {

    static final String TAG = "AppLog";
    static final int IMAGE_SAMPLE_RATE = 10;
    /** A batch this long is written without waiting for the queue to go quiet. */
    static final int MAX_BATCH = 100;
    /** The log file is moved to actions.log.1 once it is this long. */
    static final long MAX_LOG_SIZE = 256 * 1024;

    /** Set to make the reaper stop; it checks the flag under the queue lock. */
    static volatile boolean quit;

    /**
     * Guarded by the class lock through getInstance and peekInstance.
     */
    private static AdsStatsLogger instance;
    private static volatile long userId;
    private static final AtomicInteger loadSuccessCount = new AtomicInteger();
    private static final AtomicInteger loadFailureCount = new AtomicInteger();
    private static final Random random = new Random();

    final LinkedList<ActionRecord> actionQueue = new LinkedList<ActionRecord>();
    /** How long the queue must stay empty before a batch is written, in ms. */
    long flushDelay = 10 * 1000L;
    /** True while an ActionThread is writing a batch. */
    volatile boolean actionInProgress;

    private final Context context;
    private File logFile;
    /** Handled records not yet written; used by the reaper thread only. */
    private JSONArray batch = new JSONArray();
    private boolean reaperPassed;
    private String pageName;
    private long pageResumeTime;

    private AdsStatsLogger(Context context) {
        this.context = context;
        ActionReaper reaper = new ActionReaper(this);
        // A daemon thread, so the reaper never keeps the process alive.
        reaper.setDaemon(true);
        reaper.start();
    }

    /** The app's log, made on first use; null without a context. */
    public static synchronized AdsStatsLogger getInstance(Context context) {
        if (instance == null && context != null) {
            // The application context is kept, so the singleton never holds an activity.
            Context app = context.getApplicationContext();
            instance = new AdsStatsLogger(app != null ? app : context);
        }
        return instance;
    }

    private static synchronized AdsStatsLogger peekInstance() {
        return instance;
    }

    /** Tags the following batches with the signed-in user (0: none). */
    public static void setUserId(long id) {
        userId = id;
    }

    /**
     * Reports one image load: status 200 for success (sent as a sample now and then), otherwise
     * the error status, always sent.
     */
    public static void logImageLoad(String url, long ms, int length, int status, String etag) {
        boolean sample = status == 200;
        // nextInt(10) is 0 one time in ten, so about one success in ten is sent.
        if (sample && random.nextInt(IMAGE_SAMPLE_RATE) != 0) {
            return;
        }
        JSONObject content = json("url", url, "time", ms, "size", length, "status", status, "etag", etag,
                "timestamp", System.currentTimeMillis());
        new ImageSender(content.toString(), sample).start();
    }

    public static void onLoadSuccess() {
        loadSuccessCount.incrementAndGet();
    }

    public static void onLoadFailure() {
        loadFailureCount.incrementAndGet();
    }

    public static void logNetworkTime(String url, int netType, long ms) {
        log("network_time", json("url", url, "net", netType, "time", ms));
    }

    public static void logNetworkError(String url, int netType, int errorCode) {
        log("network_error", json("url", url, "net", netType, "error", errorCode));
    }

    /** A usage session: its start (duration 0, not ended) or its end. */
    public static void logSession(String sessionId, long duration, boolean ended) {
        log(ended ? "session_end" : "session_start", json("session_id", sessionId, "duration", duration));
    }

    private static void log(String type, JSONObject data) {
        // Without an instance from getInstance these records are dropped.
        AdsStatsLogger logger = peekInstance();
        if (logger != null) {
            logger.enqueue(new ActionRecord(type, data));
        }
    }

    public void logEvent(String category, String label, long value, long extValue) {
        enqueue(new ActionRecord("event", json("category", category, "label", label, "value", value,
                "ext_value", extValue)));
    }

    /** A screen came to the front; its time is logged when it pauses. */
    public void onPageResume(String name) {
        // Only one page is tracked; resuming another replaces it.
        pageName = name;
        pageResumeTime = System.currentTimeMillis();
    }

    public void onPagePause(String name) {
        // A pause for a page other than the last resumed one logs nothing.
        if (name != null && name.equals(pageName)) {
            enqueue(new ActionRecord("page", json("name", name,
                    "duration", System.currentTimeMillis() - pageResumeTime)));
            pageName = null;
        }
    }

    void enqueue(ActionRecord record) {
        synchronized (actionQueue) {
            actionQueue.add(record);
            // Wakes the reaper if it is waiting on the queue.
            actionQueue.notify();
        }
    }

    /** Runs on the reaper: makes the log folder. */
    boolean setupReaper() {
        File dir = new File(context.getFilesDir(), "applog");
        // If the folder cannot be made, logFile stays null and sendAction writes nothing.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        logFile = new File(dir, "actions.log");
        return true;
    }

    /** The reaper reports in once set up (false) and after each pass of its loop (true). */
    void updateReaperState(boolean passed) {
        if (passed != reaperPassed) {
            reaperPassed = passed;
            Logger.debug(TAG, passed ? "reaper running" : "reaper ready");
        }
    }

    void handleAction(ActionRecord record) {
        JSONObject data = record.data;
        // The record's own JSONObject gains type and timestamp.
        put(data, "type", record.type);
        put(data, "timestamp", record.time);
        batch.put(data);
        if (batch.length() >= MAX_BATCH) {
            flushActions();
        }
    }

    /**
     * Hands the batch to an ActionThread; while one is still writing, the batch waits for the
     * next flush.
     */
    void flushActions() {
        // While a write runs, records keep collecting in the batch.
        if (batch.length() == 0 || actionInProgress) {
            return;
        }
        // getAndSet(0) reads and resets each counter in one step, so every load is counted in
        // exactly one batch.
        JSONObject line = json("user_id", userId, "image_success", loadSuccessCount.getAndSet(0),
                "image_failure", loadFailureCount.getAndSet(0), "actions", batch);
        // A new array, since the old one is now inside line and must not change.
        batch = new JSONArray();
        // Set before the thread starts, so the next flush already sees it.
        actionInProgress = true;
        new ActionThread(this, line.toString()).start();
    }

    /** Appends one batch line to the log file; a write error drops the batch. */
    void sendAction(String action) {
        if (logFile == null) {
            return;
        }
        try {
            // Checked before each write, so the file may pass 262,144 bytes by one line; at most
            // actions.log and actions.log.1 are kept.
            if (logFile.length() > MAX_LOG_SIZE) {
                File old = new File(logFile.getPath() + ".1");
                old.delete();
                logFile.renameTo(old);
            }
            OutputStream out = new FileOutputStream(logFile, true);
            try {
                // One batch per line, encoded as UTF-8.
                out.write((action + "\n").getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Logger.warn(TAG, "can not write action log: " + e);
        }
    }

    private static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        // A trailing key without a value is ignored.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // Every key must be a String, or the cast throws ClassCastException.
            put(object, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            // org.json removes the key for a null value, so a null field such as etag is left out.
            object.put(key, value);
        } catch (JSONException e) {
            // Only a non-finite number is refused; the field is left out.
        }
    }
}
