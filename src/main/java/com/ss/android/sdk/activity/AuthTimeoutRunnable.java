/*
 * Hides the progress indicator of the AuthActivity it was given when the runnable is run.
 */
package com.ss.android.sdk.activity;

class AuthTimeoutRunnable implements Runnable {
    
    final AuthActivity activity;

    AuthTimeoutRunnable(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideProgress();
    }
    
}
