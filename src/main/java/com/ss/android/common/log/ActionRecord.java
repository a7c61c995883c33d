package com.ss.android.common.log;

import org.json.JSONObject;

/**
 * One entry queued for the app log: its kind, when it happened and its fields.
 */
class ActionRecord {

    final String type;
    final long time;
    final JSONObject data;

    ActionRecord(String type, JSONObject data) {
        this.type = type;
        // The time is taken when the action happens, not when it is written.
        this.time = System.currentTimeMillis();
        // Null data becomes an empty object, so handleAction can add type and timestamp.
        this.data = data != null ? data : new JSONObject();
    }
}
