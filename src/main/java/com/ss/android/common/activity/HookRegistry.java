/*
 * Static holder for three optional lifecycle hooks; each getter returns whatever was last set, or
 * null, so callers must check before use.
 */
package com.ss.android.common.activity;

/**
 * Holds the global lifecycle hooks that BaseActivity and the services consult; each is null until
 * set.
 */
public final class HookRegistry {
    /**
     * Volatile so that a hook set on one thread is seen on others without locking; setting null
     * removes the hook.
     */
    private static volatile CreateHandler createHandler;
    private static volatile ResultHandler resultHandler;
    private static volatile ResumeListener resumeListener;

    private HookRegistry() {
    }

    public static CreateHandler getCreateHandler() {
        return createHandler;
    }

    public static void setCreateHandler(CreateHandler handler) {
        createHandler = handler;
    }

    public static ResultHandler getResultHandler() {
        return resultHandler;
    }

    public static void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public static ResumeListener getResumeListener() {
        return resumeListener;
    }

    public static void setResumeListener(ResumeListener listener) {
        resumeListener = listener;
    }
}
