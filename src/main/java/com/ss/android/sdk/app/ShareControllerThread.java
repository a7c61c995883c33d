/*
 * Runs the controller's requestLogout on its own thread so the caller does not block.
 */
package com.ss.android.sdk.app;

class ShareControllerThread extends Thread {
    final SpipeData controller;

    ShareControllerThread(SpipeData controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.requestLogout();
    }
}
