/*
 * Acts as a trampoline: it looks up this package's launch intent, finishes itself, and starts that
 * intent only when one is found.
 */
package com.ss.android.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ss.android.common.util.AppIntents;

public class BootstrapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = AppIntents.getLaunchIntent(this, getPackageName());
        finish();
        if (intent != null) startActivity(intent);
    }
}
