/*
 * Base activity that records resumed and destroyed state and passes each lifecycle callback on to
 * EventLogger, to hooks from HookRegistry and to registered LifecycleListeners. Each callback
 * calls super first, then updates its flag, then notifies, and null listener entries are skipped.
 * Subclasses can turn off EventLogger tracking with isTrackingEnabled and the create hook with
 * isInterceptable.
 */
package com.ss.android.common.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.ListenerList;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends ActionBarActivity implements Resumable {

    /**
     * Key of the marker flag written into every saved state bundle.
     */
    private static final String WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_KEY";

    protected boolean resumed = false;
    protected boolean destroyed = false;
    /** The dialog this activity shows, for tasks that dismiss it later. */
    public WeakReference<Dialog> dialogRef;

    /**
     * Listeners notified of this activity's lifecycle callbacks.
     */
    private ListenerList listeners = new ListenerList();

    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
    }

    protected boolean isTrackingEnabled() {
    	return true;
    }

    protected boolean isInterceptable() {
        return true;
    }

    @Override
    public boolean isActive() {
        // True from construction until onDestroy, including while stopped.
        return !destroyed;
    }

    public boolean wasDestroyed() {
    	return destroyed;
    }

    @Override
    public boolean isResumed2() {
        return resumed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An installed result handler is tried first; super runs only when there is no handler or
        // it returns false.
        ResultHandler resultHandler = HookRegistry.getResultHandler();
        if (resultHandler == null || !resultHandler.handleActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreateHandler createHandler = HookRegistry.getCreateHandler();
        // The create hook runs after super.onCreate, and only for interceptable activities.
        if (createHandler != null && isInterceptable()) {
            createHandler.onActivityCreated(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Set before the listeners are told, so isActive is already false when they run.
        destroyed = true;
        if (!listeners.isEmpty()) {
            for (LifecycleListener lifecycleListener: (Iterable<LifecycleListener>) listeners) {
                if (lifecycleListener != null) {
                    lifecycleListener.onDestroy();
                }
            }
            // Clearing after notifying means each listener gets onDestroy once and is then no
            // longer referenced.
            listeners.clear();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        resumed = false;
        // Pause and resume are tracked in matching pairs only if isTrackingEnabled returns the
        // same value in both.
        if (isTrackingEnabled()) {
            EventLogger.onPause(this);
        }

        ResumeListener resumeListener = HookRegistry.getResumeListener();
        if (resumeListener != null) {
            resumeListener.onActivityPaused(this);
        }

        if (!listeners.isEmpty()) {
            for (com.ss.android.common.activity.LifecycleListener lifecycleListener : (Iterable<LifecycleListener>) listeners) {
                if (lifecycleListener != null) {
                    lifecycleListener.onPause();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // resumed stays true until onPause or onStop clears it.
        resumed = true;

        if (isTrackingEnabled()) {
            EventLogger.onResume(this);
        }

        ResumeListener resumeListener = HookRegistry.getResumeListener();
        if (resumeListener != null) {
            resumeListener.onActivityResumed(this);
        }

        if (!listeners.isEmpty()) {
            for (com.ss.android.common.activity.LifecycleListener lifecycleListener : (Iterable<LifecycleListener>) listeners) {
                if (lifecycleListener != null) {
                    lifecycleListener.onResume();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A null bundle skips the marker but is still passed to super.
        if (outState != null) {
            // *** WORKAROUND for BUG 19917
            outState.putBoolean(WORKAROUND_FOR_BUG_19917_KEY, true);
        }

        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Cleared here as well as in onPause.
        resumed = false;

        if (!listeners.isEmpty()) {
            for (com.ss.android.common.activity.LifecycleListener lifecycleListener : (Iterable<LifecycleListener>) listeners) {
                if (lifecycleListener != null) {
                    lifecycleListener.onStop();
                }
            }
        }
    }
}
