package com.ss.android.newmedia;

/**
 * Asks the server for notifications off the main thread; once done the service may check again.
 */
class NotifyDelayThread extends Thread {
    final NotifyService service;
    final long leaveTime;

    NotifyDelayThread(NotifyService service, long leaveTime) {
        super("NotifyDelayThread");
        this.service = service;
        this.leaveTime = leaveTime;
    }

    @Override
    public void run() {
        try {
            service.requestNotifies(leaveTime);
        } finally {
            // Cleared in finally, so a request that throws still lets the service check again.
            service.checking = false;
        }
    }
}
