package com.ss.android.test;

import com.ss.android.common.activity.BaseActivity;

/**
 * A plain screen of the app, for tests of what the app does while one of its screens is in front.
 */
public class HostActivity extends BaseActivity {
}
