/*
 * Consumer thread that drains its owner's actionQueue, passing each record to handleAction outside
 * the queue lock. It calls flushActions once the queue has stayed empty for flushDelay after the
 * last handled record. It stops when it sees the static quit flag while holding the lock.
 */
package com.ss.android.common.log;

import com.ss.android.common.util.Logger;

class ActionReaper extends Thread {

    /**
     * True while records have been handled since the last flush.
     */
    private boolean hasPending;
    final AdsStatsLogger owner;

    public ActionReaper(AdsStatsLogger logStatsLogger) {
    	super("ActionReaper");
        hasPending = false;
        owner = logStatsLogger;
    }

    public void run() {
        // A failed setup ends the thread before it reads the queue.
        if (!owner.setupReaper()) {
            Logger.warn("AppLog", "can not setup LogReaper");
            return;
        }
        owner.updateReaperState(false);
        do {
            ActionRecord actionRecord = null;
            synchronized (owner.actionQueue) {
                if (AdsStatsLogger.quit) {
                    break;
                }
                if (owner.actionQueue.isEmpty()) {
                    // While actions are pending, wait only until the flush delay expires
                    if (hasPending) {
	                    try {
                            // For example, after two records are handled the queue empties, this
                            // wait times out after flushDelay ms, nothing is polled, and the loop
                            // flushes.
                            owner.actionQueue.wait(owner.flushDelay);
	                    } catch (InterruptedException e) {
	                    }
                    } else {
	                    try {
                            owner.actionQueue.wait();
	                    } catch (InterruptedException e) {
	                    }
                    }
                    if (AdsStatsLogger.quit) {
                        break;
                    }
                    if (!owner.actionQueue.isEmpty()) {
                        actionRecord = owner.actionQueue.poll();
                    }
                } else {
                    actionRecord = owner.actionQueue.poll();
                }
            }
            // Handled outside the synchronized block so producers can enqueue meanwhile.
            if (actionRecord != null) {
                owner.handleAction(actionRecord);
                hasPending = true;
            } else if (hasPending) {
                hasPending = false;
                owner.flushActions();
            }
            owner.updateReaperState(true);
        } while (true);
        Logger.debug("AppLog", "ActionReadper quit");
    }
}
