package com.ss.android.gallery.base.activity;

import android.view.View;

/**
 * Routes a view click to the activity's back handling.
 */
class BackClickListener2 implements View.OnClickListener{
    final ExhibitionActivity2 activity;

    BackClickListener2(ExhibitionActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
