/*
 * One-shot thread that sends one action through its owner, then clears owner.actionInProgress.
 */
package com.ss.android.common.log;

class ActionThread extends Thread {

    final String action;
    final AdsStatsLogger owner;

    ActionThread(AdsStatsLogger owner, String action) {
        this.owner = owner;
        this.action = action;
    }

    public void run() {
        owner.sendAction(action);
        owner.actionInProgress = false;
    }
}
