package com.ss.android.common.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Listeners held weakly, so a screen that registers itself and never leaves is not kept alive.
 * Iteration runs over a copy of the live listeners taken when it starts: listeners may add or
 * remove entries while it runs.
 */
public class ListenerList<T> implements Iterable<T> {

    private final ArrayList<WeakReference<T>> refs = new ArrayList<WeakReference<T>>();

    /** Adds the listener once; null is ignored. */
    public synchronized void add(T listener) {
        // Duplicates are judged by identity, not equals.
        if (listener == null || indexOf(listener) >= 0) {
            return;
        }
        refs.add(new WeakReference<T>(listener));
    }

    public synchronized void remove(T listener) {
        int i = indexOf(listener);
        if (i >= 0) {
            // An iteration already running keeps its own copy, so a removed listener may still be
            // called once in that pass.
            refs.remove(i);
        }
    }

    public synchronized void clear() {
        refs.clear();
    }

    public synchronized boolean isEmpty() {
        // Counts only listeners not yet collected.
        prune();
        return refs.isEmpty();
    }

    @Override
    public synchronized Iterator<T> iterator() {
        // The copy holds strong references, so no listener is collected while a pass runs over it.
        ArrayList<T> live = new ArrayList<T>(refs.size());
        for (WeakReference<T> ref : refs) {
            T listener = ref.get();
            if (listener != null) {
                live.add(listener);
            }
        }
        return live.iterator();
    }

    private int indexOf(T listener) {
        prune();
        for (int i = 0; i < refs.size(); i++) {
            // prune has run, so a null listener never matches and remove(null) does nothing.
            if (refs.get(i).get() == listener) {
                return i;
            }
        }
        return -1;
    }

    private void prune() {
        Iterator<WeakReference<T>> it = refs.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
    }
}
