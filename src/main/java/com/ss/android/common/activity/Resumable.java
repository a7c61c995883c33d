/*
 * Liveness queries and result launching shared by BaseActivity and BaseFragment.
 */
package com.ss.android.common.activity;

import android.content.Intent;

public interface Resumable {
    boolean isActive();
    boolean isResumed2();
    void startActivityForResult(Intent intent, int requestCode);
}
