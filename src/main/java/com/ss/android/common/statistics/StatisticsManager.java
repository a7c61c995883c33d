package com.ss.android.common.statistics;

import com.ss.android.common.log.AdsStatsLogger;

import java.util.UUID;

/**
 * Usage sessions: one runs from startSession to stopSession and is written to the app's action
 * log (AdsStatsLogger) with its length.
 */
public class StatisticsManager {

    private static StatisticsManager instance;

    private String sessionId;
    private long sessionStart;

    /**
     * Created on first use. The lock makes every thread get the same instance.
     */
    public static synchronized StatisticsManager getInstance() {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    /** Starts a session unless one is running. */
    public synchronized void startSession() {
        if (sessionId != null) {
            return;
        }
        sessionId = UUID.randomUUID().toString();
        sessionStart = System.currentTimeMillis();
        // A start is logged with length 0 and false, the matching stop with the elapsed time and
        // true, both under the same id.
        AdsStatsLogger.logSession(sessionId, 0L, false);
    }

    public synchronized void stopSession() {
        if (sessionId == null) {
            return;
        }
        // Wall-clock milliseconds, so changing the device clock mid-session changes the length.
        AdsStatsLogger.logSession(sessionId, System.currentTimeMillis() - sessionStart, true);
        // Clearing the id lets the next startSession begin a new session, and makes a second stop
        // do nothing.
        sessionId = null;
    }
}
