package com.baidu.tiebasdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the SDK's screens: reports resumes and pauses to TiebaSdkManager for the usage session,
 * and registers the screen so that, in the SDK's remote process, older screens release their
 * resources when a new one opens.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TiebaSdkManager.getInstance().registerActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every screen reports its resume here, so screens opening one another report back to
        // back.
        TiebaSdkManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TiebaSdkManager.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so the screen is out of the manager's list before
        // its teardown runs.
        TiebaSdkManager.getInstance().unregisterActivity(this);
        super.onDestroy();
    }

    /**
     * The base holds no resources of its own; screens that keep bitmaps or caches override this.
     */
    public void releaseResouce() {
    }
}
