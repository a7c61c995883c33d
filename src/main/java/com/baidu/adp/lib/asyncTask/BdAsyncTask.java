package com.baidu.adp.lib.asyncTask;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a shared pool and onPostExecute on the main thread. A task started with a
 * String as its first parameter is registered under that key until its result is delivered, so
 * searchTask(uri) finds a load already in flight.
 */
public abstract class BdAsyncTask {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);
    private static final HashMap<String, BdAsyncTask> RUNNING = new HashMap<String, BdAsyncTask>();

    public static BdAsyncTask searchTask(String key) {
        synchronized (RUNNING) {
            return key == null ? null : RUNNING.get(key);
        }
    }

    protected abstract Object doInBackground(Object... params);

    protected void onPostExecute(Object result) {
    }

    public BdAsyncTask execute(final Object... params) {
        // Only a String first parameter becomes the key. With no parameters, or another type
        // first, the task is not registered and searchTask cannot find it.
        final String key = params.length > 0 && params[0] instanceof String ? (String) params[0] : null;
        if (key != null) {
            synchronized (RUNNING) {
                // A later task started with the same key replaces the earlier one in the registry.
                RUNNING.put(key, this);
            }
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                // The finally runs even when doInBackground throws. onPostExecute then gets null
                // and the key is still released, while the exception still leaves the pool thread.
                try {
                    result = doInBackground(params);
                } finally {
                    final Object done = result;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                onPostExecute(done);
                            } finally {
                                // Removal follows onPostExecute, so a searchTask made during the
                                // callback still finds this task.
                                if (key != null) {
                                    synchronized (RUNNING) {
                                        RUNNING.remove(key);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
        return this;
    }
}
