/*
 * Fragment counterpart of BaseActivity: it tracks resumed, view-created and destroyed flags and
 * forwards onResume, onPause, onStop and onDestroy to registered LifecycleListeners, skipping null
 * entries. Unlike the activity, it reports itself active only while its view exists, and it makes
 * no analytics or hook calls.
 */
package com.ss.android.common.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ss.android.common.util.ListenerList;

public abstract class BaseFragment extends Fragment implements Resumable {

    /**
     * Listeners notified of this fragment's lifecycle callbacks.
     */
    private ListenerList listeners = new ListenerList();
    protected boolean resumed;
    protected boolean viewCreated;
    protected boolean destroyed;

    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
    }

    public boolean wasDestroyed() {
    	return destroyed;
    }

    @Override
    public boolean isActive() {
        // True only between onViewCreated and onDestroyView or onDestroy.
        return viewCreated;
    }

    @Override
    public boolean isResumed2() {
        return resumed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every create starts with all three flags false.
        resumed = false;
        viewCreated = false;
        destroyed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        viewCreated = false;
        // The flags change before the listeners are told, and the list is cleared afterwards so
        // each listener hears onDestroy once.
        destroyed = true;
        if (!listeners.isEmpty()) {
            for (LifecycleListener lifecycleListener: (Iterable<LifecycleListener>) listeners) {
                if (lifecycleListener != null) {
                    lifecycleListener.onDestroy();
                }
            }
            listeners.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onPause() {
        // Leaves resumed as it is; it turns false only in onStop.
        super.onPause();
        
        if (!listeners.isEmpty()) {
            for (LifecycleListener lifecycleListener: (Iterable<LifecycleListener>) listeners) {
                if (lifecycleListener != null) {
                    lifecycleListener.onPause();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Set after super.onResume and before the listeners run, so they see isResumed2 as true.
        resumed = true;
        
        if (!listeners.isEmpty()) {
            for (LifecycleListener lifecycleListener: (Iterable<LifecycleListener>) listeners) {
                if (lifecycleListener != null) {
                    lifecycleListener.onResume();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Same marker flag and key as BaseActivity; a null bundle skips it but still reaches
        // super.
        if (outState != null) {
            // *** WORKAROUND for BUG 19917
            outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();

        resumed = false;
        if (!listeners.isEmpty()) {
            for (LifecycleListener lifecycleListener: (Iterable<LifecycleListener>) listeners) {
                if (lifecycleListener != null) {
                    lifecycleListener.onStop();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after super; this opens the window in which isActive is true.
        viewCreated = true;
    }
}
