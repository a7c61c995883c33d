/*
 * Click handler that shares a recommendation text through the system chooser and then logs
 * share_app.
 */
package com.ss.android.gallery.base.activity;

import android.content.Intent;
import android.view.View;

import com.ss.android.gallery.base.R;

class ShareAppClickListener implements View.OnClickListener{
    final SettingFragment fragment;

    ShareAppClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The send intent and the chooser both get FLAG_ACTIVITY_NEW_TASK, so each starts in a new
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.recommendation));
        intent.setType("text/plain");
        // The chooser lets the user pick the target app, under the recommend title.
        Intent chooserIntent = Intent.createChooser(intent, fragment.getResources().getString(R.string.title_recommend));
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(chooserIntent);
        fragment.logEvent("share_app");
    }
}
