package com.ss.android.test;

import java.lang.reflect.Field;

/**
 * Clears an app singleton's static field before a test: Robolectric keeps one class loader for the
 * whole run, so a singleton made in an earlier test would still hold that test's Application.
 */
public final class Statics {
    private Statics() {
    }

    public static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // The null receiver works only for static fields; on an instance field it throws
        // NullPointerException.
        f.set(null, null);
    }
}
