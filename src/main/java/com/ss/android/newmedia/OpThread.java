/*
 * Runs an AbsDbHelper's queued-operation loop on its own named thread until the loop returns.
 */
package com.ss.android.newmedia;

class OpThread extends Thread {
    final AbsDbHelper helper;

    OpThread(AbsDbHelper absDbHelper, String name) {
        super(name);
        helper = absDbHelper;
    }

    @Override
    public void run() {
        helper.processOpQueue();
    }
}
