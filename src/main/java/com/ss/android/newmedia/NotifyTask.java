package com.ss.android.newmedia;

import android.os.AsyncTask;

/**
 * Saves the list of shown notifications off the main thread.
 */
class NotifyTask extends AsyncTask<String, Void, Void> {
    final NotifyService service;

    NotifyTask(NotifyService service) {
        this.service = service;
    }

    @Override
    protected Void doInBackground(String... lists) {
        // Only the first argument is saved, so execute must be given the list string first.
        service.saveNotifyList(lists[0]);
        return null;
    }
}
