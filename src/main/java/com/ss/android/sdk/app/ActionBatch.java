/*
 * Holds a list of items; in ActionThread's batch mode each one is cast to ItemBundle.
 */
package com.ss.android.sdk.app;

import java.util.List;

public class ActionBatch {

    public List items;

    public ActionBatch() {
    }
}
