package com.ss.android.common.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs {@link LoaderCallback#doInBackground} on up to {@code threads} worker threads and hands the
 * result to {@link LoaderCallback#onLoaded} on the main thread. Requests for a key that is already
 * pending or running are merged: the result goes once to the set of all their callers. The newest
 * request is served first; beyond {@code maxQueued} pending requests the oldest are dropped.
 */
public class AsyncLoader<K, P, E, C, R> {
    private static final String TAG = "AsyncLoader";
    private static final int DEFAULT_MAX_QUEUED = 16;
    private static final int DEFAULT_THREADS = 1;

    private final int maxQueued;
    private final int threads;
    private final LoaderCallback<K, P, E, C, R> callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LinkedList<LoadRequest<K, P, E, C>> pending = new LinkedList<LoadRequest<K, P, E, C>>();
    /**
     * Keyed by key, so at most one load of a key runs at a time.
     */
    private final HashMap<K, LoadRequest<K, P, E, C>> running = new HashMap<K, LoadRequest<K, P, E, C>>();
    private int workers;
    private boolean paused;
    private boolean destroyed;

    public AsyncLoader(LoaderCallback<K, P, E, C, R> callback) {
        this(DEFAULT_MAX_QUEUED, DEFAULT_THREADS, callback);
    }

    public AsyncLoader(int maxQueued, int threads, LoaderCallback<K, P, E, C, R> callback) {
        // Values below 1 become 1: at least one worker and one queued request.
        this.maxQueued = Math.max(maxQueued, 1);
        this.threads = Math.max(threads, 1);
        this.callback = callback;
    }

    /** Asks for key; caller joins the callers of a pending or running load of the same key. */
    public synchronized void load(K key, P param, E extra, C caller) {
        if (destroyed) {
            return;
        }
        LoadRequest<K, P, E, C> request = running.get(key);
        // A running load picks up the caller; no second load starts.
        if (request != null) {
            request.callers.add(caller);
            return;
        }
        // A pending request for the key is moved to the front, since the newest request is served
        // first.
        request = removePending(key);
        if (request != null) {
            request.callers.add(caller);
        } else {
            request = new LoadRequest<K, P, E, C>(key, param, extra, caller);
        }
        enqueue(request);
        startWorkers();
    }

    /** Replaces all pending work with requests, served in list order. */
    public synchronized void submit(List<LoadRequest<K, P, E, C>> requests) {
        if (destroyed) {
            return;
        }
        // Old pending work is dropped first; running loads are kept and may absorb callers below.
        pending.clear();
        // Walking backwards with addFirst leaves requests[0] at the head: [a, b, c] becomes
        // pending a, b, c. With more than maxQueued, the tail of the list is dropped.
        for (int i = requests.size() - 1; i >= 0; i--) {
            LoadRequest<K, P, E, C> request = requests.get(i);
            LoadRequest<K, P, E, C> same = running.get(request.key);
            if (same != null) {
                same.callers.addAll(request.callers);
                continue;
            }
            same = removePending(request.key);
            if (same != null) {
                same.callers.addAll(request.callers);
                request = same;
            }
            enqueue(request);
        }
        startWorkers();
    }

    public synchronized boolean isLoading(K key) {
        if (running.containsKey(key)) {
            return true;
        }
        for (LoadRequest<K, P, E, C> request : pending) {
            if (sameKey(request.key, key)) {
                return true;
            }
        }
        return false;
    }

    /** Workers finish their current load and take no new one until resume; results still arrive. */
    public synchronized void pause() {
        // next() then returns null, so idle workers exit; resume starts new ones.
        paused = true;
    }

    public synchronized void resume() {
        if (destroyed) {
            return;
        }
        paused = false;
        startWorkers();
    }

    /** Drops the pending requests; loads already running still deliver. */
    public synchronized void clearPending() {
        pending.clear();
    }

    /** Drops all pending requests and the results of the loads still running. */
    public synchronized void stop() {
        pending.clear();
        // Clearing running makes deliver discard those results; their threads still finish the
        // current load.
        running.clear();
    }

    /** Stops, and ignores every later request. */
    public synchronized void destroy() {
        destroyed = true;
        stop();
    }

    private boolean sameKey(K a, K b) {
        return a == null ? b == null : a.equals(b);
    }

    private LoadRequest<K, P, E, C> removePending(K key) {
        for (LoadRequest<K, P, E, C> request : pending) {
            if (sameKey(request.key, key)) {
                // Removing inside the for-each is only safe because the loop returns at once.
                pending.remove(request);
                return request;
            }
        }
        return null;
    }

    private void enqueue(LoadRequest<K, P, E, C> request) {
        pending.addFirst(request);
        while (pending.size() > maxQueued) {
            pending.removeLast();
        }
    }

    private void startWorkers() {
        // Workers not busy with a running load will take a pending one; start more only if needed.
        while (!paused && workers < threads && workers - running.size() < pending.size()) {
            workers++;
            new Worker().start();
        }
    }

    private synchronized LoadRequest<K, P, E, C> next() {
        if (paused || destroyed || pending.isEmpty()) {
            // The worker count drops under the same lock startWorkers checks, so a new request is
            // never left without a worker.
            workers--;
            return null;
        }
        LoadRequest<K, P, E, C> request = pending.removeFirst();
        // Marked running before the lock is released, so load() for the same key joins this
        // request.
        running.put(request.key, request);
        return request;
    }

    private void deliver(LoadRequest<K, P, E, C> request, R result) {
        synchronized (this) {
            // A request dropped by stop() while it ran gets no delivery.
            if (running.get(request.key) != request) {
                // The identity check, not the key, also skips this result when a newer load of the
                // same key started after stop().
                return;
            }
            running.remove(request.key);
        }
        // Once removed from running no load() can add callers, so the set handed over is final;
        // onLoaded runs outside the lock so workers are not held up.
        callback.onLoaded(request.key, request.param, request.extra, request.callers, result);
    }

    private class Worker extends Thread {
        Worker() {
            super(TAG);
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            LoadRequest<K, P, E, C> request;
            while ((request = next()) != null) {
                R result = null;
                try {
                    result = callback.doInBackground(request.key, request.param, request.extra);
                } catch (RuntimeException e) {
                    Log.w(TAG, "load failed for " + request.key + ": " + e);
                }
                final LoadRequest<K, P, E, C> done = request;
                final R loaded = result;
                // Delivery is posted to the main thread, where onLoaded must run.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(done, loaded);
                    }
                });
            }
        }
    }
}
