package com.ss.android.gallery.base.view.gif;

/**
 * Passes a parse result to the view's listener; posted to the view so it runs on the UI thread.
 */
class UpdateRunnable implements Runnable {
    private final FileOnlyGifView view;
    private final boolean success;

    UpdateRunnable(FileOnlyGifView view, boolean success) {
        this.view = view;
        this.success = success;
    }

    @Override
    public void run() {
        // Read when the runnable runs, not when it is posted, so a listener cleared in between is
        // not called.
        if (view.parsedListener != null) {
            view.parsedListener.onGifStateChanged(success);
        }
    }
}
