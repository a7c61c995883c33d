package com.baidu.tiebasdk.account;

import com.baidu.tiebasdk.util.TiebaLog;

/**
 * One statistics event, with an optional value. The SDK's code names no statistics server, so the
 * event is only logged.
 */
public class StatisticsSender extends Thread {
    private final String event;
    private final String value;

    public StatisticsSender(String event) {
        this(event, null);
    }

    public StatisticsSender(String event, String value) {
        this.event = event;
        this.value = value;
    }

    @Override
    public void run() {
        // With no value only the event name is logged, such as "open"; with value "3" the line
        // reads "open=3".
        TiebaLog.info("TiebaSDK", "statistics", value == null ? event : event + "=" + value);
    }
}
