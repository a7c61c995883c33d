package com.ss.android.common.activity;

/**
 * Receives a host's lifecycle events; after onDestroy it is dropped from the host's list.
 */
public interface LifecycleListener {

    /**
     * Callback for when {@link Fragment#onResume() onResume()} is called.
     */
    void onResume();

    /**
     * Callback for when {@link Fragment#onPause() onPause()} is called.
     */
    void onPause();

    /**
     * Callback for when {@link Fragment#onStop() onStop()} is called.
     */
    void onStop();

    /**
     * Callback for when {@link Fragment#onDestroy() onDestroy()} is called.
     */
    void onDestroy();
}
